/*
 * Declares only an empty prepare method.
 */
package com.symeza.auth.util;

public class URLUtil {

	public void prepare() {
	}

}
