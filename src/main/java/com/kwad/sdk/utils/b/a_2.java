/*
 * Report model with three integer fields starting at -1, marked for the KsJson serializer and
 * extending a commercial report base.
 */
package com.kwad.sdk.utils.b;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a_2 extends com.kwad.sdk.commercial.model.CommercialReportBase {
  public int aYR = -1;
  public int aYS = -1;
  public int aYT = -1;

  @Override
  public String toString() {
    // Joins decoded label strings with each field value and ends with a closing brace.
    return new StringBuilder(decodeString(new byte[]{}, 80))
        .append(aYR).append(decryptBase64(new byte[]{}, 239))
        .append(aYS).append(decodeString(new byte[]{}, 142))
        .append(aYT).append('}')
        .toString();
  }
}
