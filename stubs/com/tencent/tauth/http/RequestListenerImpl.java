// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): request results to Callbacks.
package com.tencent.tauth.http;

public class RequestListenerImpl {

    public static class UserInfoListener implements IRequestListener {
        private final Callback callback;

        public UserInfoListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(int retCode, String errorMessage) {
            callback.onFail(retCode, errorMessage);
        }
    }
}
