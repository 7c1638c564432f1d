/*
 * Keeps the signed-in user in the app's default shared preferences as one fastjson string under a
 * single key, and maps auth types to integer codes. storeUser writes that string, getUser parses
 * it back, isAuthorized checks only that it exists, and unAuth removes it, so all four depend on
 * the same key and preferences file.
 */
package com.symeza.auth.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant;
import com.symeza.auth.constant.Constant.AUTH_TYPE;

/**
 * @Description:认证工具
 */
public class AuthUtil {

	/**
	 * LOCAL maps to -1 and QQ to 1; any other constant throws a RuntimeException instead of
	 * returning a code.
	 */
	public static int authType2Int(AUTH_TYPE type) {
		int authType = -1;
		switch (type) {
		case LOCAL:
			authType = -1;
			break;
		case QQ:
			authType = 1;
			break;
		default:
			throw new RuntimeException("unknow type:" + type.toString());
		}
		return authType;
	}

	public static SharedPreferences getPrefs(Activity activity){
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }
    
    public static SharedPreferences getPrefs(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    private static String getStoreUser(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getString(Constant.USER_STORE_KEY, null);
	}

	/**
	 * Returns null when nothing is stored; otherwise parses the JSON that storeUser wrote under
	 * Constant.USER_STORE_KEY.
	 */
	public static User getUser(Context context) {
		String user = getStoreUser(context);
		if (user == null)
			return null;
		return JSON.parseObject(user, User.class);
	}
	
	public static boolean isAuthorized(Context context) {
		// This tests only that the key is present; the stored JSON is not parsed, so a malformed
		// value still counts as authorized.
		return getStoreUser(context) != null;
	}

	public static void storeUser(Context context,User user) {
		SharedPreferences prefs = getPrefs(context);
		// commit writes synchronously, so a getUser call made right after this sees the new user.
		prefs.edit().putString(Constant.USER_STORE_KEY, JSON.toJSONString(user)).commit();
	}
    
    public static void unAuth(Activity activity){
    	SharedPreferences prefs = getPrefs(activity);
		prefs.edit().remove(Constant.USER_STORE_KEY).commit();
    }

}
