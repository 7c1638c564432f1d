/*
 * Platform host hooks that game code calls to show or hide banners, request full-screen ads and
 * start login.
 */
package com.symeza.siguo.app;

import com.symeza.auth.core.ICallback;

public interface AdController {
  public abstract void hideBanner();

  public abstract void showLogin(ICallback callback);

  public abstract void showBanner();

  public abstract void requestFullScreenAd();
}
