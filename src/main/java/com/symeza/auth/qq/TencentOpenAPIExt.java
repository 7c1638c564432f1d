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

    private static void asyncRequest(String apiName, IRequestListener listener) {
        TDebug.i("TencentOpenAPI", apiName);
        AsyncHttpRequestRunner runner = new AsyncHttpRequestRunner();
        
        runner.request(apiName, null, listener);
    }
	
	/**
	 * 获取用户的腾讯信息
	 */
	public static void simpleUserInfo(String accessToken,
			String consumerKey, String openId, Callback callback) {
	    String apiName = "https://graph.qq.com/user/get_simple_userinfo?access_token=%s&oauth_consumer_key=%s&openid=%s";
		asyncRequest(
				String.format(apiName, accessToken, consumerKey, openId),
				new UserInfoListener(callback));
	}
}
