/*
 * Forwards the result to the caller, then unregisters the TencentAuthApi's broadcast receiver, so
 * the receiver is removed after the first success or failure.
 */
package com.symeza.auth.core;

final class ReceiverCallback implements ICallback {
    final TencentAuthApi api;
    private final ICallback callback;
    ReceiverCallback(TencentAuthApi api, ICallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public final void onSucc(Object data) {
        callback.onSucc(data);
        api.receiver.unregisterReceiver();
    }
    @Override
    public final void onFail(String message) {
        callback.onFail(message);
        api.receiver.unregisterReceiver();
    }
}
