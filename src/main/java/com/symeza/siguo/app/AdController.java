package com.symeza.siguo.app;

import com.symeza.auth.core.ICallback;

/**
 * Host hooks handed to GameApp by its creator and exposed through getHost.
 */
public interface AdController {
  public abstract void startLoading();

  public abstract void authenticate(ICallback callback);

  public abstract void stopLoading();

  public abstract void exitApp();
}
