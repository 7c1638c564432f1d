/*
 * Network result callback: onSucc carries a result, onFail a status and message.
 */
package com.symeza.net;

/**
 * @Description:网络回调
 */
public interface INetCallBack {
	
	void onSucc(Object object);
	void onFail(int status,String errorMsg);
}
