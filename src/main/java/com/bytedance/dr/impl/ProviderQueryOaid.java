/*
 * Reads the identifier from a content provider cursor, after checking that the provider authority
 * resolves. support requires a non-null Context and asks providerCheck, a LazyValue that resolves
 * the authority through PackageManager. getOaid queries a fixed URI, reads a named column from the
 * first row, and closes the cursor on every path.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ProviderQueryOaid implements OaidApi {
  /**
   * args[0] must be a Context. A null PackageManager, or any Throwable during resolution, yields
   * false.
   */
  public final LazyValue<Boolean> providerCheck = new LazyValue<Boolean>() {
    @Override
    public Boolean compute(Object... args) {
      try {
        PackageManager pm = ((Context) args[0]).getPackageManager();
        if (pm != null) {
          ProviderInfo info =
              pm.resolveContentProvider(Base64DecryptKt.decryptBase64(new byte[] {}, 76), 0);
          return info != null;
        }
      } catch (Throwable t) {
        // Ignored
      }
      return false;
    }
  };

  @Override
  public String getName() {
    return Base64DecryptKt.decryptBase64(new byte[] {}, 189);
  }

  @Override
  public Result getOaid(@NonNull final Context ctx) {
    Uri uri = Uri.parse(NativeStringDecoder.decode(new byte[] {}, 112));
    Cursor cursor = null;
    try {
      cursor = ctx.getContentResolver().query(
          uri,
          null,
          null,
          new String[] {},
          null
      );
      if (cursor == null) {
        return null;
      }
      String oaid = null;
      Result result = new Result();
      if (!cursor.isClosed()) {
        cursor.moveToFirst();
        int columnIdx = cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[] {}, 201));
        // A missing column gives index -1, which leaves oaid null. The caller then gets a Result
        // with a null oaid rather than a null Result.
        if (columnIdx >= 0) {
          oaid = cursor.getString(columnIdx);
        }
      }

      result.oaid = oaid;
      return result;
    } catch (Throwable e) {
      // Errors are logged and produce null. The finally block closes the cursor on both the return
      // path and the error path.
      LoggerImpl.global().error(1, NativeStringDecoder.decode(new byte[] {}, 108), e);
    } finally {
      IoUtils.close(cursor);
    }
    return null;
  }

  @Override
  public boolean support(Context ctx) {
    return ctx != null && providerCheck.get(ctx);
  }
}
