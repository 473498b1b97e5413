/*
 * Translates an integer error code into an AdError that carries a public code and a message, using
 * one long if/else-if chain in formatErrorCode. Many codes keep their own value, while several
 * upstream codes are folded into a shared public code, so callers can see fewer distinct codes
 * than the SDK reports. Each message is produced at call time by one of three helpers,
 * NativeStringDecoder.toDecodeString, Base64DecryptKt.decryptBase64 or TextBuilder, and no result
 * is cached. The class keeps no state, so the method can be called in any order and from any
 * thread as far as the shown code goes.
 */
package com.qq.e.comm.util;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;

/**
 * 请求反馈的错误信息统一在这里处理
 */
public class AdErrorConvertor {

  /**
   * Tests the code against each branch in turn and stops at the first match. Because every tested
   * value appears in only one branch, reordering branches does not change any result. Zero,
   * negative or unlisted values all reach the final else, so the method never fails to assign a
   * result and never returns null.
   */
  public static AdError formatErrorCode(int sdkErrorCode) {
    // Declared without an initial value, and the compiler accepts the single return at the end
    // only because the closing else makes every path assign it.
    AdError adError;
    // Codes such as 4014 pass through unchanged, so the first AdError argument equals the input.
    // Only the remapping branches further down break this identity.
    if (sdkErrorCode == 4014) {
      adError =
          new AdError(4014, NativeStringDecoder.toDecodeString(new byte[]{}, 45));
    } else if (sdkErrorCode == 4015) {
      adError =
          new AdError(4015, NativeStringDecoder.toDecodeString(new byte[]{}, 57));
    } else if (sdkErrorCode == 5018) {
      adError =
          new AdError(5018, NativeStringDecoder.toDecodeString(new byte[]{}, 140));
    } else if (sdkErrorCode == 5019) {
      // The two decoding helpers alternate from branch to branch with no pattern tied to the code.
      // When a message is changed, the helper must stay paired with its own integer argument.
      adError =
          new AdError(5019, Base64DecryptKt.decryptBase64(new byte[]{}, 169));
    } else if (sdkErrorCode == 5021) {
      adError =
          new AdError(5021, NativeStringDecoder.toDecodeString(new byte[]{}, 42));
    } else if (sdkErrorCode == 5022) {
      adError =
          new AdError(5022, Base64DecryptKt.decryptBase64(new byte[]{}, 79));
    } else if (sdkErrorCode == 2001) {
      adError =
          new AdError(2001, Base64DecryptKt.decryptBase64(new byte[]{}, 102));
    } else if (sdkErrorCode == 2002) {
      adError =
          new AdError(2002, Base64DecryptKt.decryptBase64(new byte[]{}, 176));
    } else if (sdkErrorCode == 2003) {
      adError =
          new AdError(2003, Base64DecryptKt.decryptBase64(new byte[]{}, 195));
    } else if (sdkErrorCode == 3001 || sdkErrorCode == 3004 || sdkErrorCode == 3005) {
      adError =
          new AdError(3001, NativeStringDecoder.toDecodeString(new byte[]{}, 186));
    } else if (sdkErrorCode == 3002) {
      adError =
          new AdError(3002, NativeStringDecoder.toDecodeString(new byte[]{}, 59));
    } else if (sdkErrorCode == 3003) {
      adError =
          new AdError(3003, Base64DecryptKt.decryptBase64(new byte[]{}, 46));
    } else if (sdkErrorCode == 4001) {
      adError =
          new AdError(4001, Base64DecryptKt.decryptBase64(new byte[]{}, 24));
    } else if (sdkErrorCode == 4002) {
      adError =
          new AdError(4002, NativeStringDecoder.toDecodeString(new byte[]{}, 103));
    } else if (sdkErrorCode == 4003) {
      adError =
          new AdError(4003, NativeStringDecoder.toDecodeString(new byte[]{}, 79));
    } else if (sdkErrorCode == 4004) {
      adError =
          new AdError(4004, NativeStringDecoder.toDecodeString(new byte[]{}, 236));
    } else if (sdkErrorCode == 4005) {
      adError =
          new AdError(4005, Base64DecryptKt.decryptBase64(new byte[]{}, 44));
    } else if (sdkErrorCode == 4006) {
      adError =
          new AdError(4006, Base64DecryptKt.decryptBase64(new byte[]{}, 105));
    } else if (sdkErrorCode == 4007) {
      adError =
          new AdError(4007, NativeStringDecoder.toDecodeString(new byte[]{}, 34));
    } else if (sdkErrorCode == 4008) {
      adError =
          new AdError(4008, Base64DecryptKt.decryptBase64(new byte[]{}, 113));
    } else if (sdkErrorCode == 4009) {
      adError =
          new AdError(4009, Base64DecryptKt.decryptBase64(new byte[]{}, 150));
    } else if (sdkErrorCode == 4011) {
      adError =
          new AdError(4011, NativeStringDecoder.toDecodeString(new byte[]{}, 164));
    } else if (sdkErrorCode == 4017) {
      adError =
          new AdError(4017, NativeStringDecoder.toDecodeString(new byte[]{}, 246));
    } else if (sdkErrorCode == 5001) {
      adError =
          new AdError(5001, NativeStringDecoder.toDecodeString(new byte[]{}, 226));
    } else if (sdkErrorCode == 5002) {
      adError =
          new AdError(5002, Base64DecryptKt.decryptBase64(new byte[]{}, 214));
    } else if (sdkErrorCode == 5003) {
      adError =
          new AdError(5003, NativeStringDecoder.toDecodeString(new byte[]{}, 36));
    } else if (sdkErrorCode == 5004) {
      adError =
          new AdError(5004, NativeStringDecoder.toDecodeString(new byte[]{}, 146));
    } else if (sdkErrorCode == 5005) {
      adError =
          new AdError(5005, NativeStringDecoder.toDecodeString(new byte[]{}, 145));
    } else if (sdkErrorCode == 5006) {
      adError =
          new AdError(5006, Base64DecryptKt.decryptBase64(new byte[]{}, 136));
    } else if (sdkErrorCode == 5007) {
      adError =
          new AdError(5007, Base64DecryptKt.decryptBase64(new byte[]{}, 203));
    } else if (sdkErrorCode == 5008) {
      adError =
          new AdError(5008, NativeStringDecoder.toDecodeString(new byte[]{}, 82));
    } else if (sdkErrorCode == 5009) {
      adError =
          new AdError(5009, NativeStringDecoder.toDecodeString(new byte[]{}, 171));
    } else if (sdkErrorCode == 5010 || sdkErrorCode == 107034) {
      // 107034 is reported with the same code and message as 5010
      adError =
          new AdError(5010, Base64DecryptKt.decryptBase64(new byte[]{}, 53));
    } else if (sdkErrorCode == 5011) {
      adError =
          new AdError(5011, NativeStringDecoder.toDecodeString(new byte[]{}, 40));
    } else if (sdkErrorCode == 5012) {
      adError =
          new AdError(5012, NativeStringDecoder.toDecodeString(new byte[]{}, 169));
    } else if (sdkErrorCode == 5013) {
      adError =
          new AdError(5013, NativeStringDecoder.toDecodeString(new byte[]{}, 143));
    } else if (sdkErrorCode == 5014) {
      adError =
          new AdError(5014, NativeStringDecoder.toDecodeString(new byte[]{}, 252));
    } else if (sdkErrorCode == 5024) {
      adError =
          new AdError(5024, NativeStringDecoder.toDecodeString(new byte[]{}, 120));
    } else if (sdkErrorCode == 100133) {
      adError =
          new AdError(100133, Base64DecryptKt.decryptBase64(new byte[]{}, 161));
    } else if (sdkErrorCode == 100159) {
      // Remaps 100159 to the public code 4016. There is no separate branch for an input of 4016,
      // so that value falls through to the 6000 default.
      adError =
          new AdError(4016, NativeStringDecoder.toDecodeString(new byte[]{}, 97));
    } else if (sdkErrorCode == 102006) {
      adError =
          new AdError(102006, Base64DecryptKt.decryptBase64(new byte[]{}, 234));
    } else if (sdkErrorCode == 107009) {
      adError =
          new AdError(107009, Base64DecryptKt.decryptBase64(new byte[]{}, 5));
    } else if (sdkErrorCode == 107011) {
      adError =
          new AdError(107011, NativeStringDecoder.toDecodeString(new byte[]{}, 172));
    } else if (sdkErrorCode == 107030) {
      adError =
          new AdError(107030, NativeStringDecoder.toDecodeString(new byte[]{}, 63));
    } else if (sdkErrorCode == 107040) {
      adError =
          new AdError(107040, Base64DecryptKt.decryptBase64(new byte[]{}, 210));
    } else if (sdkErrorCode == 109502) {
      adError =
          new AdError(109502, Base64DecryptKt.decryptBase64(new byte[]{}, 118));
    } else if (sdkErrorCode == 109506) {
      // Reports 109506 as 5005 but with its own message. Callers therefore see code 5005 with two
      // different messages, depending on whether the input was 5005 or 109506.
      adError =
          new AdError(5005, Base64DecryptKt.decryptBase64(new byte[]{}, 216));
    } else if (sdkErrorCode == 109507) {
      // Reports 109507 as 5009, again with a message of its own, so the public code alone does not
      // tell which upstream code occurred.
      adError =
          new AdError(5009, NativeStringDecoder.toDecodeString(new byte[]{}, 16));
    } else if (sdkErrorCode == 109512) {
      adError =
          new AdError(109512, Base64DecryptKt.decryptBase64(new byte[]{}, 141));
    } else if (sdkErrorCode == 132005) {
      adError =
          new AdError(132005, Base64DecryptKt.decryptBase64(new byte[]{}, 20));
    } else if (sdkErrorCode == 132007) {
      adError =
          new AdError(132007, NativeStringDecoder.toDecodeString(new byte[]{}, 103));
    } else if (sdkErrorCode == 132008) {
      adError =
          new AdError(132008, NativeStringDecoder.toDecodeString(new byte[]{}, 73));
    } else if (sdkErrorCode == 200101) {
      // The three 2001xx codes each map to 2001, and each has its own message. For example, 200102
      // gives code 2001 with the message built from argument 194.
      adError =
          new AdError(2001, Base64DecryptKt.decryptBase64(new byte[]{}, 249));
    } else if (sdkErrorCode == 200102) {
      adError =
          new AdError(2001, Base64DecryptKt.decryptBase64(new byte[]{}, 194));
    } else if (sdkErrorCode == 200103) {
      adError =
          new AdError(2001, NativeStringDecoder.toDecodeString(new byte[]{}, 247));
    } else if (sdkErrorCode == 200201) {
      // The 2002xx codes fold into 2002 in the same way as the 2001xx group above.
      adError =
          new AdError(2002, Base64DecryptKt.decryptBase64(new byte[]{}, 147));
    } else if (sdkErrorCode == 200202) {
      adError =
          new AdError(2002, NativeStringDecoder.toDecodeString(new byte[]{}, 224));
    } else if (sdkErrorCode == 400101 || sdkErrorCode == 400102
        || sdkErrorCode == 400103 || sdkErrorCode == 400104) {
      // The four 4001xx codes share the public code 4001, but the raw input is passed into the
      // message builder along with a fresh StringBuilder. For example, 400103 yields code 4001
      // with a message built from 400103, so the detail survives in the text.
      adError =
          new AdError(4001, TextBuilder.composeMessage(new byte[]{}, 106,
              new StringBuilder(), sdkErrorCode));
    } else if (sdkErrorCode == 100135) {
      adError =
          new AdError(100135, NativeStringDecoder.toDecodeString(new byte[]{}, 100));
    } else if (sdkErrorCode == 100136) {
      adError =
          new AdError(100136, Base64DecryptKt.decryptBase64(new byte[]{}, 10));
    } else if (sdkErrorCode == 107035) {
      // Remaps 107035 to 4013 with its own message. Like 4016, an input of 4013 has no branch of
      // its own and ends in the default.
      adError =
          new AdError(4013, Base64DecryptKt.decryptBase64(new byte[]{}, 104));
    } else if (sdkErrorCode == 107049) {
      adError =
          new AdError(107049, NativeStringDecoder.toDecodeString(new byte[]{}, 139));
    } else if (sdkErrorCode == 107050) {
      adError =
          new AdError(107050, Base64DecryptKt.decryptBase64(new byte[]{}, 173));
    } else {
      // unknown codes are reported as 6000 with the original code in the message
      adError = new AdError(6000, TextBuilder.composeUnknownCodeMessage(new byte[]{}, 58,
          new StringBuilder(), sdkErrorCode));
    }
    // The single exit point returns a newly built AdError on every call, so callers do not share
    // instances between calls.
    return adError;
  }

}
