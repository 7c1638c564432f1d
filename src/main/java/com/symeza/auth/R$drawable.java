package com.symeza.auth;

public final class R$drawable {
    public static final int auth_ic_launcher = 0x7f020001;
}
