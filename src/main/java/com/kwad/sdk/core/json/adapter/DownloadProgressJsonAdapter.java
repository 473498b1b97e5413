/*
 * Copies a download-progress model's five numeric fields to and from a JSONObject. parseJson reads
 * each field with optInt or optLong, so a missing or non-numeric value becomes 0. toJson writes
 * only the fields that are not zero and leaves the rest out of the result. Both entry points cast
 * the generic model to DownloadProgress, so any other model type raises ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * class com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress -> JSON_Adapter
 */
public final class DownloadProgressJsonAdapter implements JsonConverter {
  /**
   * JSON -> DownloadProgress
   */
  private static void parseDownloadProgress(DownloadProgress downloadProgress, JSONObject json) {
    // With no source object nothing is read, and every field keeps its previous value.
    if (json == null) {
      return;
    }
    downloadProgress.status = json.optInt(Base64DecryptKt.decryptBASE64(new byte[] {}, 140));
    downloadProgress.progress = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 8));
    // The byte counts are read with optLong because sizes can pass the int range; for example, a 3
    // GB total is above 2147483647.
    downloadProgress.soFarBytes = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 247));
    downloadProgress.totalBytes = json.optLong(NativeStringDecoder.decodeString(new byte[] {}, 164));
    downloadProgress.errorCode = json.optInt(Base64DecryptKt.decryptBASE64(new byte[] {}, 132));
  }

  /**
   * DownloadProgress -> JSON
   */
  private static JSONObject buildDownloadProgressJson(DownloadProgress downloadProgress, JSONObject json) {
    // A caller may pass an existing JSONObject to add to, and that same object is returned;
    // otherwise a fresh one is created.
    if (json == null) {
      json = new JSONObject();
    }
    // Zero counts as unset for every field here, so a status, progress or error code of 0 is never
    // written.
    if (downloadProgress.status != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 21), downloadProgress.status);
    }
    if (downloadProgress.progress != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 205), downloadProgress.progress);
    }
    if (downloadProgress.soFarBytes != 0) {
      JsonUtils.putValue(json, Base64DecryptKt.decryptBASE64(new byte[] {}, 157), downloadProgress.soFarBytes);
    }
    if (downloadProgress.totalBytes != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 200), downloadProgress.totalBytes);
    }
    if (downloadProgress.errorCode != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 216), downloadProgress.errorCode);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseDownloadProgress((DownloadProgress) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildDownloadProgressJson((DownloadProgress) jsonModel, json);
  }
}
