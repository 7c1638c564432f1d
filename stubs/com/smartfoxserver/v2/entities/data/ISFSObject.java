// Stand-in for the SmartFoxServer 2X data API (com.smartfoxserver.v2.entities.data): a typed key/value object.
package com.smartfoxserver.v2.entities.data;

import java.util.Collection;

public interface ISFSObject {

	void putUtfString(String key, String value);

	String getUtfString(String key);

	void putInt(String key, int value);

	Integer getInt(String key);

	void putLong(String key, long value);

	Long getLong(String key);

	void putLongArray(String key, Collection<Long> value);

	Collection<Long> getLongArray(String key);

	void putSFSObject(String key, ISFSObject value);

	ISFSObject getSFSObject(String key);
}
