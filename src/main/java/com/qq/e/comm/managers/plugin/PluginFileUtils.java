/*
 * Places and protects the plugin's files: it builds the plugin and info file paths inside one
 * private app directory, moves or copies files there, writes text into them and, on newer
 * platforms, marks them read-only. moveFile tries a rename and falls back to copyToFile, and both
 * outcomes pass through makeReadOnly when asked.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;

import com.m.codec.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import app.common.codec.ByteStringDecoder;

public class PluginFileUtils {
  /**
   * Computed once at class load; getInfoFile and getPluginFile both use it with Context.getDir, so
   * changing it moves both files together.
   */
  public static String pluginDirName = AssetPluginInstaller.appendDigestSuffix(
      ByteStringDecoder.decode(new byte[0], 131));
  public static String cacheDirName = AssetPluginInstaller.appendDigestSuffix(
      StringDecoder.decode(new byte[]{}, 104));

  /**
   * Close errors are swallowed so cleanup in finally blocks cannot replace the original result or
   * exception.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception ignore) {
      }
    }
  }

  public static boolean moveFile(File src, File target, Context context, boolean toBeReadOnly) {
    if (src == null || !src.exists()) {
      return false;
    }
    // 如果可以移位，则使用移位
    if (src.renameTo(target)) {
      if (toBeReadOnly) {
        return makeReadOnly(target, context);
      }
      return true;
    } else {  // 如果不可移位，则使用拷贝
      try {
        boolean success = copyToFile(new FileInputStream(src), target);
        if (toBeReadOnly) {
          return success && makeReadOnly(target, context);
        }
        return success;
      } catch (Throwable ex) {
      }
    }
    return false;
  }

  /**
   * Copies src into target in 16 KB chunks, creating missing parent directories first. src is
   * closed in every case, so the caller gives up the stream. Null arguments or a failed mkdirs
   * give false; read and write errors are logged and rethrown.
   */
  public static boolean copyToFile(InputStream src, File target) throws IOException {
    if (src == null || target == null) {
      return false;
    }
    FileOutputStream fos = null;
    try {
      File dir = target.getParentFile();
      if (dir != null && !dir.exists()) {
        if (!dir.mkdirs()) {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 72) + dir.getAbsolutePath());
          return false;
        }
      }
      // An earlier makeReadOnly may have left target read-only, so write access is restored before
      // overwriting.
      if (!target.canWrite()) {
        target.setWritable(true);
      }
      fos = new FileOutputStream(target);
      byte[] buffer = new byte[16384];
      int readLen = -1;
      while ((readLen = src.read(buffer)) > 0) {
        fos.write(buffer, 0, readLen);
      }
    } catch (Throwable ex) {
      GDTLogger.e(ByteStringDecoder.decode(new byte[]{}, 122), ex);
      throw ex;
    } finally {
      closeQuietly(src);
      closeQuietly(fos);
    }
    return true;
  }

  public static boolean makeReadOnly(File target, Context context) {
    // Only when both the device and the app's target SDK are API 34 or higher is the file changed;
    // otherwise the result is true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return target.setReadOnly();
    }
    return true;
  }

  public static File getInfoFile(Context ctx) {
    return new File(ctx.getDir(pluginDirName, Context.MODE_PRIVATE),
        ByteStringDecoder.decode(new byte[]{}, 236));
  }

  public static File getPluginFile(Context ctx) {
    return new File(ctx.getDir(pluginDirName, Context.MODE_PRIVATE),
        ByteStringDecoder.decode(new byte[]{}, 175));
  }

  public static void writeText(String text, File toWrite) throws IOException {
    if (toWrite == null) {
      throw new IOException(StringDecoder.decode(new byte[]{}, 254));
    }
    File parent = toWrite.getParentFile();
    if (parent != null && !parent.exists()) {
      // The mkdirs result isn't checked; if the directory is still missing, FileOutputStream
      // throws instead.
      parent.mkdirs();
    }

    OutputStreamWriter outputStreamWriter = null;
    try {
      outputStreamWriter = new OutputStreamWriter(
          new FileOutputStream(toWrite),
          StringDecoder.decode(new byte[]{}, 235));
      outputStreamWriter.write(text);
    } finally {
      closeQuietly(outputStreamWriter);
    }
  }
}
