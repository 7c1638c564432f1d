package com.symeza.siguo;

/**
 * XML resources use type byte 0x05, so 2131034112 is 0x7f050000, the only entry of that type.
 */
public final class R$xml {
    public static final int amobee_config = 2131034112;
}
