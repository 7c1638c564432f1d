package com.symeza.auth;

public final class R {
    
}
