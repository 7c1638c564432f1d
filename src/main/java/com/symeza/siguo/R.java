package com.symeza.siguo;

public final class R {
}
