package com.symeza.siguo;

/**
 * An empty array means there are no styleable groups. Any index into it throws
 * ArrayIndexOutOfBoundsException.
 */
public final class R$styleable {
    public static final int[] attributeIds = new int[0];
}
