/*
 * Empty Client subclass with no fields or methods of its own.
 */
package com.symeza.net.client;

public class BluetoothClient extends Client {

}
