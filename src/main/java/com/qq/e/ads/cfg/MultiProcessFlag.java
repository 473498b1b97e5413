package com.qq.e.ads.cfg;

import app.crypto.strings.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

public class MultiProcessFlag {

  public static boolean multiProcessSet;
  public static boolean multiProcess;

  public static boolean isMultiProcess() {
    return multiProcess;
  }

  // The flag can only be set once; later calls are ignored with a warning.
  public static void setMultiProcess(boolean multiProcessParam) {
    if (!multiProcessSet) {
      multiProcessSet = true;
      multiProcess = multiProcessParam;
    } else {
      GDTLogger.w(StringDecoder.decodeString(new byte[] {}, 144));
    }
  }
}
