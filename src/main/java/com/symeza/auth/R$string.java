package com.symeza.auth;

public final class R$string {
    public static final int app_name = 0x7f060000;
}
