/*
 * Reads the identifier by invoking a method on a content provider rather than querying it. support
 * admits only API levels above P. getOaid acquires a client for a fixed URI, calls it with no
 * argument and no extras, releases the client, and then reads the returned Bundle according to its
 * status code.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ProviderClientOaid implements OaidApi {
  @Override
  public String getName() {
    return NativeStringDecoder.decode(new byte[] {}, 234);
  }

  @Override
  public Result getOaid(@NonNull Context ctx) {
    Uri uri = Uri.parse(NativeStringDecoder.decode(new byte[] {}, 255));
    try {
      int sdkVersion = Build.VERSION.SDK_INT;
      ContentProviderClient client = ctx.getContentResolver().acquireContentProviderClient(uri);
      // A null client means no provider is registered for the URI.
      if (client == null) {
        return null;
      }
      Bundle response = client.call(NativeStringDecoder.decode(new byte[] {}, 219), null, null);
      // ContentProviderClient.close exists from API 24; older releases use release.
      if (sdkVersion >= 24) {
        client.close();
      } else {
        // noinspection deprecation
        client.release();
      }
      if (response == null) {
        return null;
      }
      // The default of -1 means a Bundle without the code key counts as a failure, not as success.
      int code = response.getInt(Base64DecryptKt.decryptBase64(new byte[] {}, 46), -1);
      if (code == 0) {
        // OK
        Result result = new Result();
        result.oaid = response.getString(Base64DecryptKt.decryptBase64(new byte[] {}, 86));
        return result;
      } else {
        // For a nonzero code, the message is logged only if it is non-empty, and the method then
        // falls through to return null.
        String msg = response.getString(Base64DecryptKt.decryptBase64(new byte[] {}, 98));
        if (!TextUtils.isEmpty(msg)) {
          LoggerImpl.global().error(1, msg);
        }
      }
    } catch (Exception e) {
      LoggerImpl.global().error(1, NativeStringDecoder.decode(new byte[] {}, 33), e);
    }
    return null;
  }

  @Override
  public boolean support(Context context) {
    // Greater than P means API 29 and above.
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
  }
}
