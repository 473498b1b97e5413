/*
 * Checks that a plugin file matches the checksum recorded in its companion info file, and records
 * that checksum and the version code once it does. verify reads the info file with readText,
 * splits the text into a version code and a checksum, and asks SignatureVerifier to check the
 * plugin file against that checksum. checksum and versionCode are set only on success, while
 * rawInfo keeps the last text read even when verification fails.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.m.codec.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.common.codec.ByteStringDecoder;

public class PluginInfoLoader {

  /**
   * Both files are fixed at construction; verify may run again and overwrites the mutable fields.
   */
  public final File pluginFile;
  public final File infoFile;
  public String rawInfo;
  public String checksum;

  public int versionCode;

  public PluginInfoLoader(File pluginFile, File infoFile) {
    this.pluginFile = pluginFile;
    this.infoFile = infoFile;
  }

  public String getRawInfo() {
    return rawInfo;
  }

  public boolean verify(Context context, boolean checkReadOnly) {
    boolean verify = false;
    try {
      if (infoFile.exists() && pluginFile.exists()) {
        rawInfo = readText(infoFile);
        // readText gives null for a missing file, which isEmpty treats as empty.
        if (TextUtils.isEmpty(rawInfo)) {
          return false;
        }
        // The info file holds the version code and the plugin checksum
        String[] infoSplits = rawInfo.split(ByteStringDecoder.decode(new byte[0], 160));
        // Any split other than exactly two parts fails, for example a checksum that itself
        // contains the separator.
        if (infoSplits.length == 2) {
          String _checksum = infoSplits[1];
          String versionCode = infoSplits[0];
          int _versionCode;
          try {
            _versionCode = Integer.parseInt(versionCode);
          } catch (Throwable ignore) {
            // A non-numeric version code such as "v2" does not fail verification; it is recorded
            // as 0.
            _versionCode = 0;
          }
          verify = SignatureVerifier.SingletonHolder.INSTANCE.verifyFile(_checksum, pluginFile);
          if (verify) {
            checksum = _checksum;
            this.versionCode = _versionCode;

            // With device and target SDK at API 34 or higher and checkReadOnly set, a writable or
            // executable plugin is made read-only and that call decides the result; otherwise the
            // file must be readable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
              if (checkReadOnly) {
                if (pluginFile.canWrite() || pluginFile.canExecute()){
                  return pluginFile.setReadOnly();
                }else {
                  return pluginFile.canRead();
                }
              }
            }
          }
          return verify;
        } else {
          return false;
        }
      }
    } catch (Throwable ex) {
      // Any read or verifier error is logged and reported as false.
      GDTLogger.d(ByteStringDecoder.decode(new byte[0], 68));
    }
    return false;
  }

  public final String readText(File toRead) throws IOException {
    if (toRead == null || !toRead.exists()) {
      return null;
    }

    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader bufferedReader = null;
    InputStreamReader inputStreamReader;
    String text;
    try {
      inputStreamReader = new InputStreamReader(new FileInputStream(toRead), ByteStringDecoder.decode(new byte[0], 196));
      bufferedReader = new BufferedReader(inputStreamReader);
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        // Lines are joined without separators, so line breaks in the file vanish before verify
        // splits the text.
        stringBuilder.append(line);
      }
      text = stringBuilder.toString();
    } catch (Throwable e) {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (Exception closeError) {
          GDTLogger.d(ByteStringDecoder.decode(new byte[]{}, 119));
        }
      }
      throw e;
    }
    try {
      bufferedReader.close();
    } catch (Exception e) {
      GDTLogger.d(StringDecoder.decode(new byte[]{}, 18));
    }
    return text;
  }

}
