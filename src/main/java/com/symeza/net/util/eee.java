/*
 * Holds only an empty entry point that does nothing.
 */
package com.symeza.net.util;

public class eee {
    public static void main(String[] args) {}
}
