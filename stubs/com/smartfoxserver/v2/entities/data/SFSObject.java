// Stand-in for the SmartFoxServer 2X data API (com.smartfoxserver.v2.entities.data): a typed key/value object.
package com.smartfoxserver.v2.entities.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each value keeps the type it was put with; reading it as another type throws ClassCastException,
 * and a missing key reads as null.
 */
public class SFSObject implements ISFSObject {

	private final Map<String, Object> data = new LinkedHashMap<String, Object>();

	public static SFSObject newInstance() {
		return new SFSObject();
	}

	/** The copy a receiver gets of a sent object (what the wire does). */
	public static SFSObject newFromObject(ISFSObject source) {
		// This copies another SFSObject's entries. The real newFromObject instead builds one from
		// a serializable class's fields.
		SFSObject copy = new SFSObject();
		copy.data.putAll(((SFSObject) source).data);
		return copy;
	}

	public void putUtfString(String key, String value) {
		data.put(key, value);
	}

	public String getUtfString(String key) {
		return (String) data.get(key);
	}

	public void putInt(String key, int value) {
		data.put(key, Integer.valueOf(value));
	}

	public Integer getInt(String key) {
		return (Integer) data.get(key);
	}

	public void putLong(String key, long value) {
		data.put(key, Long.valueOf(value));
	}

	public Long getLong(String key) {
		return (Long) data.get(key);
	}

	public void putLongArray(String key, Collection<Long> value) {
		data.put(key, new ArrayList<Long>(value));
	}

	@SuppressWarnings("unchecked")
	public Collection<Long> getLongArray(String key) {
		return (Collection<Long>) data.get(key);
	}

	public void putSFSObject(String key, ISFSObject value) {
		data.put(key, value);
	}

	public ISFSObject getSFSObject(String key) {
		return (ISFSObject) data.get(key);
	}
}
