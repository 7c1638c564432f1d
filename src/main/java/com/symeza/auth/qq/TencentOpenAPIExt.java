/*
 * Adds a simple-profile request on top of the tauth library. It builds the get_simple_userinfo URL
 * and sends it through the library's async HTTP runner. UserInfoListener handles the reply and
 * calls the given Callback.
 */
package com.symeza.auth.qq;

import com.tencent.tauth.http.AsyncHttpRequestRunner;
import com.tencent.tauth.http.Callback;
import com.tencent.tauth.http.IRequestListener;
import com.tencent.tauth.http.RequestListenerImpl.UserInfoListener;
import com.tencent.tauth.http.TDebug;

/**
 * 扩展腾讯开放API
 */
public class TencentOpenAPIExt {

    private static void asyncRequest(String url, IRequestListener listener) {
        TDebug.i("TencentOpenAPI", url);
        AsyncHttpRequestRunner runner = new AsyncHttpRequestRunner();
        
        runner.request(url, null, listener);
    }
	
	/**
	 * 获取用户的腾讯信息
	 */
	public static void simpleUserInfo(String accessToken,
			String consumerKey, String openId, Callback callback) {
	    // The three %s slots take the access token, the consumer key and the openid in that order,
	    // matching the format arguments below.
	    String url = "https://graph.qq.com/user/get_simple_userinfo?access_token=%s&oauth_consumer_key=%s&openid=%s";
		asyncRequest(
				String.format(url, accessToken, consumerKey, openId),
				new UserInfoListener(callback));
	}
}
