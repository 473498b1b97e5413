/*
 * Holds a demo game URL that is stored only for a matching package name and handed out at most
 * once per store.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;

public class DevTools {
  /**
   * Demo游戏地址，读取一次后清空
   */
  public String demoGameUrl;

  /**
   * Reads and clears the URL, so a second call returns null until testDemoGame stores a new one.
   */
  public String getDemoGameUrl() {
    String url = demoGameUrl;
    demoGameUrl = null;
    return url;
  }

  public void testDemoGame(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (!context.getPackageName()
        .equals(Base64DecryptKt.decryptBase64(new byte[]{},
            34)
        )) {
      // 包名不匹配时不设置
      return;
    }
    demoGameUrl = url;
  }
}
