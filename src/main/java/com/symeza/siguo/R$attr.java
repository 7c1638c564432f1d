package com.symeza.siguo;

/**
 * This class has no members, which means the package defines no custom attributes.
 */
public final class R$attr {
}
