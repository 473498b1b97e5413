/*
 * Holds one package record as a JSON model: text fields for name, packageUrl, version, apkMd5,
 * signature and cacheKey, two int types, a size and a resume flag. Identity is the triple of
 * packageName, apkMd5 and version, which both equals and hashCode use. isValid checks only the
 * text fields a usable record needs.
 */
package com.kwad.sdk.apkinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.StringUtil;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

@KsJson
public class ApkInfo extends BaseJsonModel {
   /**
    * 包名
    */
   public String packageName;
   /**
    * 下载地址
    */
   public String packageUrl;
   public String version;
   public String apkMd5;
   public String signature;
   public String cacheKey;

   public int loadType;
   public int packageType;
   /**
    * 包大小
    */
   public long fileSize;

   /**
    * 是否支持断点续传
    */
   public boolean resumeSupported;

   public final long getFileSize() {
      return fileSize;
   }

   public final void setFileSize(long fileSize) {
      this.fileSize = fileSize;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ApkInfo apkInfo = (ApkInfo) o;
      // Only packageName, apkMd5 and version take part, so two records with different URL,
      // signature, cacheKey or size still compare equal.
      return StringUtil.isEquals(packageName, apkInfo.packageName)
              && StringUtil.isEquals(apkMd5, apkInfo.apkMd5)
              && StringUtil.isEquals(version, apkInfo.version);
   }

   @Override
   public int hashCode() {

      StringBuilder stringBuilder = new StringBuilder();
      // Joins the same three fields that equals compares, with separators between them, so equal
      // records build the same text; a null field appends as the four letters null.
      stringBuilder.append(packageName)
              .append(NativeStringDecoder.decodeString(new byte[]{}, 21))
              .append(apkMd5)
              .append(StringDecoder.decodeString(new byte[]{}, 106))
              .append(version);

      if (TextUtils.isEmpty(stringBuilder.toString())) {
         return super.hashCode();
      }

      return stringBuilder.toString().hashCode();
   }

   /**
    * apkMd5, cacheKey and the size are not required here, only the four text fields below, each of
    * which must be non-null and non-empty.
    */
   public final boolean isValid() {
      return !TextUtils.isEmpty(packageName)
              && !TextUtils.isEmpty(packageUrl)
              && !TextUtils.isEmpty(version)
              && !TextUtils.isEmpty(signature);
   }


   @NonNull
   @Override
   public String toString() {
      // Labels each field; text fields are closed with a single quote, while fileSize, the two
      // types and the resume flag are not.
      return StringDecoder.decodeString(new byte[]{}, 38) +
              packageName + '\'' +
              StringDecoder.decodeString(new byte[]{}, 134) + signature + '\'' +
              StringDecoder.decodeString(new byte[]{}, 180) + cacheKey + '\'' +
              StringDecoder.decodeString(new byte[]{}, 106) + fileSize +
              NativeStringDecoder.decodeString(new byte[]{}, 126) + packageUrl + '\'' +
              NativeStringDecoder.decodeString(new byte[]{}, 70) + version + '\'' +
              NativeStringDecoder.decodeString(new byte[]{}, 70) + apkMd5 + '\'' +
              NativeStringDecoder.decodeString(new byte[]{}, 216) + loadType +
              NativeStringDecoder.decodeString(new byte[]{}, 234) + packageType +
              StringDecoder.decodeString(new byte[]{}, 141) + resumeSupported +
              '}';
   }
}
