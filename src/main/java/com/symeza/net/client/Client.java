package com.symeza.net.client;

/**
 * @Description:网络客户端，底层具体网络实现
 */
public abstract class Client {

}
