package com.symeza.siguo;

/**
 * Array resources use type byte 0x0a, so 2131361792 is 0x7f0a0000.
 */
public final class R$array {
    public static final int UMageList = 2131361792;
    public static final int UMgenderList = 2131361793;
}
