/*
 * Carries event data as a key/value map; putArgument adds to the current map, while setArguments
 * replaces it outright.
 */
package com.symeza.net.core;

import java.util.HashMap;
import java.util.Map;

public class NetBaseEvent {
	
	private Map arguments = new HashMap();
	
	public NetBaseEvent() {
		
	}
	
	public Map getArguments() {
	    return arguments;
	}
	
	public void putArgument(String tag, Object object) {
	    arguments.put(tag, object);
	}
	
	public void setArguments(Map arg){
	    this.arguments = arg;
	}
	
	
}
