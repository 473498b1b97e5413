/*
 * Reads the identifier from a content provider cursor, gated by a system property check.
 * providerAvailability compares a system property, read with a fallback default, against a fixed
 * string. support returns that comparison without using the Context. getOaid queries a URI, takes
 * a named column from the first row, and always returns a Result whose oaid stays null when
 * nothing could be read.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class SystemPropertyOaid implements OaidApi {
  /**
   * The static instance is shared by all instances and computed with no arguments, since the check
   * does not depend on a Context.
   */
  public static final LazyValue<Boolean> providerAvailability = new LazyValue<Boolean>() {
    @Override
    public Boolean compute(Object... args) {
      String property = getSystemProperty(
          Base64DecryptKt.decryptBase64(new byte[] {}, 156),
          Base64DecryptKt.decryptBase64(new byte[] {}, 199)
      );
      // Calling equals on the constant rather than on the property means a null property gives
      // false instead of throwing.
      return NativeStringDecoder.decode(new byte[] {}, 187).equals(property);
    }
  };

  /**
   * Any Throwable from SystemProperties.get is swallowed and defaultValue is returned, so callers
   * never see an exception.
   */
  public static String getSystemProperty(String name, String defaultValue) {
    try {
      return SystemProperties.get(name, defaultValue);
    } catch (Throwable t) {
      // ignored.
    }
    return defaultValue;
  }

  @Override
  public String getName() {
    return Base64DecryptKt.decryptBase64(new byte[] {}, 236);
  }

  @Override
  public Result getOaid(@NonNull Context ctx) {
    Result result = new Result();
    Uri uri = Uri.parse(NativeStringDecoder.decode(new byte[] {}, 40));
    Cursor cursor = null;
    String value = null;
    if (uri != null) {
      try {
        cursor = ctx.getContentResolver().query(uri, null, null, null, null);
        // On a fresh cursor, moveToNext moves to the first row. It returns false for an empty
        // cursor, which leaves value null.
        if (cursor != null && cursor.moveToNext()) {
          value = cursor.getString(
              cursor.getColumnIndex(NativeStringDecoder.decode(new byte[] {}, 251)));
        }
      } catch (Exception e) {
        // Any exception from the query or the read is logged and leaves value null. The Result is
        // still returned below.
        LoggerImpl.global().error(1, Base64DecryptKt.decryptBase64(new byte[] {}, 125), e);
      } finally {
        IoUtils.close(cursor);
      }
    }
    result.oaid = value;
    return result;
  }

  @Override
  public boolean support(Context ctx) {
    return SystemPropertyOaid.providerAvailability.get();
  }
}
