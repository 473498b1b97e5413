/*
 * Runs three decoder calls once, when the class initializes, and keeps only the second call's
 * result as the shared constant label.
 */
package app.config.bootstrap;

import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class Constants {
  public static final Constants INSTANCE = new Constants();
  public static final String label;

  static {
    StringDecoder.decodeString(new byte[]{}, 95);
    label = Base64DecryptKt.decryptBase64(new byte[]{}, 246);
    Base64DecryptKt.decryptBase64(new byte[]{}, 19);
  }
}
