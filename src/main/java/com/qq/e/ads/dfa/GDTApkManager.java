/*
 * Wraps a plugin delegate for loading and installing packages. The constructor checks that the SDK
 * is initialized, has an app id and gets a valid context, then creates the delegate
 * asynchronously. Until it is ready, load requests are only counted and later replayed by the
 * background task.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.strings.StringDecoder;
import com.qq.e.comm.ContextValidator;
import com.qq.e.comm.managers.ManagerProvider;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.strings.Base64DecryptKt;

public class GDTApkManager {
  /**
   * Stays false when any constructor check fails, which makes loadGDTApk do nothing.
   */
  public boolean available = false;
  public DFA gdtApkDelegate;
  public Context context;
  public boolean delegateReady = false;
  // Number of load requests made before the delegate was ready.
  public AtomicInteger pendingLoads = new AtomicInteger(0);

  public GDTApkManager(Context context, final IGDTApkListener listener) {
    if (!ManagerProvider.getInstance().isInitialized()) {
      return;
    }
    if (TextUtils.isEmpty(ManagerProvider.getInstance().getAppId()) || context == null) {
      GDTLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 94));
      return;
    } else if (!ContextValidator.isValid(context)) {
      GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 254));
      return;
    }
    available = true;
    this.context = context;
    ManagerProvider.EXECUTOR.execute(new GDTApkManager$1(this, listener));
  }

  public final void loadGDTApk() {
    if (!available) {
      return;
    }
    // Counts the request instead of dropping it; the initializer calls this method again once per
    // counted request.
    if (!delegateReady) {
      pendingLoads.incrementAndGet();
      return;
    }
    if (gdtApkDelegate != null) {
      gdtApkDelegate.loadGDTApk();
    } else {
      GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 230));
    }
  }

  /**
   * Has no availability check and does nothing while the delegate is still null.
   */
  public final void startInstall(GDTApk gdtApk) {
    if (gdtApkDelegate != null) {
      gdtApkDelegate.startInstall(context, gdtApk);
    }
  }
}
