/*
 * Works out which native-library ABI this process should use, caches it, and uses it to pick and
 * extract native libraries from zip files such as plugin apks. On class load the static block
 * fills the ABI-to-bits table and then resolves the ABI through c(). c() first tries a value read
 * by reflection from the app's ApplicationInfo and checks its bit width against the running
 * process. If that yields nothing, it scans the host apk's library directories against the
 * device's ABI list. Each step records key/value pairs in a JSONObject report. The public methods
 * read the cached ABI to decide whether a zip has matching libraries and which entries to extract.
 */
package com.bytedance.pangle.d;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.g;
import com.bytedance.pangle.util.h;
import com.bytedance.pangle.util.i;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
   // Cached ABI used for native libraries.
   private static String a;
   // ABI directory name -> pointer width in bits.
   private static Map<String, Integer> b = new HashMap<>();

   /**
    * Returns the cached ABI and resolves it again through c() only while the cache is null. The
    * static block normally fills the cache before any caller gets here.
    */
   public static String a() {
      String abi = a;
      if (abi != null) {
         return abi;
      } else {
         a = c();
         return a;
      }
   }

   // Reads the primary ABI the host app was installed with and checks it against the process bitness.
   private static String a(JSONObject report) {
      // When i.a() is false, nothing is attempted and null is returned, so c() falls back to
      // b(report).
      if (i.a()) {
         try {
            // Reads a field, whose name comes from a decoded string, from the application's
            // ApplicationInfo by reflection. A null result skips the bitness check and the method
            // returns null.
            String primaryAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), NativeStringDecoder.decodeString(new byte[]{}, 119));
            ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 66), NativeStringDecoder.decodeString(new byte[]{}, 202).concat(String.valueOf(primaryAbi)));
            a(report, NativeStringDecoder.decodeString(new byte[]{}, 47), primaryAbi);
            if (primaryAbi != null) {
               // bits stays 0 if Process.is64Bit() throws, because the assignment never happens.
               int bits = 0;
               try {
                  if (android.os.Process.is64Bit()) {
                     bits = 64;
                  } else {
                     bits = 32;
                  }
                  ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 191), NativeStringDecoder.decodeString(new byte[]{}, 155).concat(String.valueOf(bits)));
               } catch (Exception e) {
                  ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 0), Base64DecryptKt.decryptBase64(new byte[]{}, 91).concat(String.valueOf(bits)));
               }

               a(report, Base64DecryptKt.decryptBase64(new byte[]{}, 170), String.valueOf(bits));
               // A bit width of 0 means the process bitness is unknown, so the reflected value is
               // accepted without comparing it to the table.
               if (bits == 0) {
                  ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 101), NativeStringDecoder.decodeString(new byte[]{}, 185).concat(primaryAbi));
                  return primaryAbi;
               }

               // The value is accepted only when its table width equals the process width. For
               // example, in a 64-bit process a value mapped to 32 falls through to return null. A
               // value missing from the table makes intValue() throw; the catch below logs it and
               // the method ends with null.
               if (b.get(primaryAbi).intValue() == bits) {
                  ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 62), NativeStringDecoder.decodeString(new byte[]{}, 41).concat(primaryAbi));
                  return primaryAbi;
               }
            }
         } catch (Exception e) {
            ZeusLogger.errReport(Base64DecryptKt.decryptBase64(new byte[]{}, 173), Base64DecryptKt.decryptBase64(new byte[]{}, 236), e);
            a(report, NativeStringDecoder.decodeString(new byte[]{}, 15), Base64DecryptKt.decryptBase64(new byte[]{}, 44));
         }
      }

      return null;
   }

   /**
    * Scans a zip for native libraries grouped by ABI. It returns the pair (hasLibs, grouped
    * entries). A zip with no library entries counts as true, since nothing is missing for the
    * current ABI. An IOException while opening or reading gives false, paired with whatever was
    * collected before the error.
    */
   public static com.bytedance.pangle.util.Pair<Boolean, Map<String, List<ZipEntry>>> a(File file) {
      HashMap<String, List<ZipEntry>> abiLibs = new HashMap<>();
      ZipFile zipFile = null;
      boolean failed = false;
      com.bytedance.pangle.util.Pair<Boolean, Map<String, List<ZipEntry>>> result;

      try {
         try {
            zipFile = new ZipFile(file);
            abiLibs.putAll(a(zipFile));
            boolean hasLibs;
            if (abiLibs.isEmpty()) {
               ZeusLogger.i(Base64DecryptKt.decryptBase64(new byte[]{}, 68), NativeStringDecoder.decodeString(new byte[]{}, 128).concat(String.valueOf(file)));
               hasLibs = true;
            } else {
               // hasLibs is true only if the entries contain a directory accepted for the cached
               // ABI; see a(Map, String).
               hasLibs = a(abiLibs, a);
               if (hasLibs) {
                  ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{42, 79, 56, 70, 97, 44, 81, -91, -11, -8, -92, 90, 126, 81}, 14),
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 212)).append(hasLibs)
                              .append(Base64DecryptKt.decryptBase64(new byte[]{}, 239)).append(file).toString());
               } else {
                  ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{74, 47, 88, 38, 1, 76, 49, -59, -107, -104, -60, 58, 30, 49}, 162),
                        new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{47, 112, 47, 112, 106, 102, 79, 111, 57, 106, 82, 50, 85, 103, 88, 119, 121, 79, 102, 51, 81, 75, 108, 67, 115, 76, 107, 69, 100, 101, 53, 68, 73, 116, 98, 118, 48, 122, 114, 115, 84, 81, 112, 67, 72, 83, 122, 108, 76, 75, 65, 98, 52, 74, 115, 61, 10}, 102)).append(hasLibs)
                              .append(NativeStringDecoder.decodeString(new byte[]{}, 87)).append(file).toString());
               }
            }

            result = new com.bytedance.pangle.util.Pair<>(hasLibs, abiLibs);
         } catch (IOException e) {
            failed = true;
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 245), NativeStringDecoder.decodeString(new byte[]{}, 158), e);
            result = new com.bytedance.pangle.util.Pair<>(Boolean.FALSE, abiLibs);
         }
      } catch (Throwable t) {
         // Any other Throwable still closes the zip before it is rethrown, so the file handle is
         // not left open.
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 215), Base64DecryptKt.decryptBase64(new byte[]{}, 201));
            }
         }

         throw t;
      }

      // On the IOException path the zip may be null if the ZipFile constructor itself failed,
      // hence the null check.
      if (failed) {
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 26));
            }
         }

         return result;
      }

      // On the success path the constructor succeeded, so zipFile is non-null here. A close
      // failure is only logged and does not change the result.
      try {
         zipFile.close();
      } catch (IOException closeError) {
         ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 137), NativeStringDecoder.decodeString(new byte[]{}, 123));
      }

      return result;
   }

   /**
    * For two particular ABI values, either of two other keys counts as a match. For every other
    * value, only an exact key match counts. A null abi makes both equals checks false, so
    * containsKey(null) decides.
    */
   private static boolean a(Map<String, List<ZipEntry>> abiLibs, String abi) {
      if (!TextUtils.equals(abi, NativeStringDecoder.decodeString(new byte[]{}, 188)) && !TextUtils.equals(abi, NativeStringDecoder.decodeString(new byte[]{}, 180))) {
         return abiLibs.containsKey(abi);
      } else {
         return abiLibs.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 181)) || abiLibs.containsKey(Base64DecryptKt.decryptBase64(new byte[]{}, 218));
      }
   }

   // Groups the zip's native library entries by their ABI directory.
   private static Map<String, List<ZipEntry>> a(ZipFile zipFile) {
      // An entry is kept only if it is not a directory, does not contain one string, starts with a
      // fixed prefix, and matches the pattern. Entries are grouped in the order the zip enumerates
      // them.
      HashMap<String, List<ZipEntry>> abiLibs = new HashMap<>();
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      Pattern pattern = Pattern.compile(Base64DecryptKt.decryptBase64(new byte[]{}, 134));

      while (entries.hasMoreElements()) {
         ZipEntry entry = entries.nextElement();
         if (!entry.isDirectory() && !entry.getName().contains(Base64DecryptKt.decryptBase64(new byte[]{}, 80)) && entry.getName().startsWith(NativeStringDecoder.decodeString(new byte[]{}, 222)) && pattern.matcher(entry.getName()).matches()) {
            // The ABI is the second-to-last path component. For example, "A/B/C" splits into three
            // parts and "B" is taken. Names with fewer than two parts are skipped. File.separator
            // is "/" on Android, which matches zip entry names.
            String[] pathParts = entry.getName().split(File.separator);
            if (pathParts != null && pathParts.length >= 2) {
               String abi = pathParts[pathParts.length - 2];
               // Only directories named in the static table are kept, so unknown ABI folders are
               // ignored entirely.
               if (b.containsKey(abi)) {
                  if (abiLibs.get(abi) == null) {
                     abiLibs.put(abi, new LinkedList<>());
                  }

                  abiLibs.get(abi).add(entry);
               }
            }
         }
      }

      ZeusLogger.i(Base64DecryptKt.decryptBase64(new byte[]{}, 126), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 192)).append(zipFile.getName()).append(NativeStringDecoder.decodeString(new byte[]{}, 203)).append(abiLibs.toString()).toString());
      return abiLibs;
   }

   // Copies shared host libraries, then extracts the plugin's libraries for the resolved ABI into libDir.
   public static void a(File apkFile, File libDir, String pluginPkg, Map<String, List<ZipEntry>> abiLibs) throws IOException {
      ZipFile zipFile = null;

      try {
         Plugin plugin = Zeus.getPlugin(pluginPkg);
         // Each name in mSharedHostSos is passed to h.a from the first host library directory that
         // contains it. Removing the name from pending makes later directories skip it. Names
         // found in no directory are left unhandled.
         if (plugin.mSharedHostSos.size() != 0) {
            ArrayList<String> pending = new ArrayList<>(plugin.mSharedHostSos);
            String nativeLibraryDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
            if (!TextUtils.isEmpty(nativeLibraryDir)) {
               // nativeLibraryDir may hold several directories joined by File.pathSeparator, and
               // each one is searched in order.
               String[] hostLibDirs = nativeLibraryDir.split(File.pathSeparator);
               for (String soName : plugin.mSharedHostSos) {
                  for (String hostLibDir : hostLibDirs) {
                     File hostSo = new File(hostLibDir, soName);
                     if (pending.contains(soName) && hostSo.exists()) {
                        h.a(hostSo.getAbsolutePath(), (new File(libDir, soName)).getAbsolutePath());
                        ZeusLogger.i(Base64DecryptKt.decryptBase64(new byte[]{}, 119), new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 231)).append(hostSo.getAbsolutePath()).toString());
                        pending.remove(soName);
                     }
                  }
               }
            }
         }

         // The zip is opened only after the host step and is closed in the finally block on every
         // exit, including the early returns.
         zipFile = new ZipFile(apkFile);
         Map<String, List<ZipEntry>> libs;
         // A caller that already scanned the zip with a(File) can pass that map to avoid a second
         // scan. With null, the zip is scanned here.
         if (abiLibs == null) {
            libs = a(zipFile);
         } else {
            libs = abiLibs;
         }

         // With no directory accepted for the cached ABI, the method returns here. Host libraries
         // handled above stay in place and nothing is extracted from the zip.
         boolean hasLibs = a(libs, a);
         ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 56), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 67)).append(hasLibs).append(NativeStringDecoder.decodeString(new byte[]{}, 204)).append(pluginPkg).toString());
         if (!hasLibs) {
            return;
         }

         List<ZipEntry> toExtract;
         if (libs != null && !libs.isEmpty()) {
            toExtract = new LinkedList<>();
            HashSet<String> takenNames = new HashSet<>();
            String abi = a;
            int abiIndex = -1;
            // hashCode narrows the cached ABI to one candidate and equals confirms it. Any value
            // not confirmed leaves abiIndex at -1, so the second switch adds nothing and the
            // "nothing extracted" log runs.
            switch (abi.hashCode()) {
            case -1073971299:
               if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 152))) {
                  abiIndex = 5;
               }
               break;
            case -806050265:
               if (abi.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 219))) {
                  abiIndex = 3;
               }
               break;
            case -738963905:
               if (abi.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 182))) {
                  abiIndex = 2;
               }
               break;
            case 117110:
               if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 117))) {
                  abiIndex = 4;
               }
               break;
            case 3351711:
               if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 235))) {
                  abiIndex = 6;
               }
               break;
            case 145444210:
               if (abi.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 173))) {
                  abiIndex = 1;
               }
               break;
            case 1431565292:
               if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 59))) {
                  abiIndex = 0;
               }
               break;
            default:
               break;
            }

            String abiDir;
            // Cases 1 and 2 add two directories in a fixed order. Because a(Map, String, List,
            // Set) skips file names already taken, the first directory wins wherever both hold the
            // same file name. Every other case adds a single directory.
            switch (abiIndex) {
            case 0:
               abiDir = NativeStringDecoder.decodeString(new byte[]{}, 65);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 1:
               a(libs, NativeStringDecoder.decodeString(new byte[]{}, 196), toExtract, takenNames);
               abiDir = Base64DecryptKt.decryptBase64(new byte[]{}, 35);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 2:
               a(libs, NativeStringDecoder.decodeString(new byte[]{}, 7), toExtract, takenNames);
               abiDir = NativeStringDecoder.decodeString(new byte[]{}, 37);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 3:
               abiDir = NativeStringDecoder.decodeString(new byte[]{}, 56);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 4:
               abiDir = NativeStringDecoder.decodeString(new byte[]{}, 135);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 5:
               abiDir = NativeStringDecoder.decodeString(new byte[]{}, 20);
               a(libs, abiDir, toExtract, takenNames);
               break;
            case 6:
               a(libs, Base64DecryptKt.decryptBase64(new byte[]{}, 11), toExtract, takenNames);
               break;
            default:
               break;
            }
         } else {
            toExtract = null;
         }

         // The target directory is created only when at least one entry will be written. Each
         // entry is then extracted in list order.
         if (toExtract != null && !toExtract.isEmpty()) {
            if (!libDir.exists()) {
               libDir.mkdirs();
            }

            for (ZipEntry entry : toExtract) {
               a(zipFile, entry, libDir);
            }

            return;
         }

         // Reached when the ABI had a matching directory but nothing was selected, for example
         // because abiIndex stayed -1.
         ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 162).concat(String.valueOf(pluginPkg)));
      } finally {
         if (zipFile != null) {
            zipFile.close();
         }
      }
   }

   // Adds the entries of one ABI directory, skipping file names that are already taken.
   private static void a(Map<String, List<ZipEntry>> abiLibs, String abi, List<ZipEntry> out, Set<String> takenNames) {
      // A missing or empty list for abi adds nothing.
      List<ZipEntry> entries = abiLibs.get(abi);
      if (entries != null && entries.size() != 0) {
         for (ZipEntry entry : entries) {
            // Duplicates are detected by bare file name, not full path. For example, with "A/B/f"
            // added first, a later "A/C/f" is skipped because "f" is already in takenNames.
            String fileName = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
            if (!takenNames.contains(fileName)) {
               out.add(entry);
               takenNames.add(fileName);
            }
         }
      }

   }

   // Extracts one entry into dir, retrying up to three times on I/O errors.
   private static void a(ZipFile zipFile, ZipEntry entry, File dir) throws IOException {
      String name = entry.getName();
      // Entries whose name contains a certain decoded string are silently skipped, and no file is
      // written for them.
      if (name.contains(NativeStringDecoder.decodeString(new byte[]{}, 151))) {
         return;
      }

      // The file is written flat into dir under its bare name, so directory structure inside the
      // zip is dropped.
      String fileName = name.substring(name.lastIndexOf(File.separator) + 1);
      File target = new File(dir, fileName);
      int retries = 0;
      boolean done = false;

      do {
         // Any existing file, including a partial write from a failed attempt, is deleted before
         // each try.
         if (target.exists()) {
            target.delete();
         }

         try {
            ZeusLogger.i(Base64DecryptKt.decryptBase64(new byte[]{}, 140), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 145)).append(entry).append(NativeStringDecoder.decodeString(new byte[]{}, 117)).append(target).toString());
            g.a(zipFile.getInputStream(entry), new FileOutputStream(target));
            done = true;
         } catch (IOException e) {
            // With four failures, retries goes 0→1→2→3 and the fourth failure finds retries at 3
            // and rethrows. That makes at most four attempts in total.
            if (retries >= 3) {
               throw e;
            }

            ++retries;
         }
      } while (!done);
   }

   /**
    * Puts one key/value pair into the report and swallows JSONException, so recording a value
    * never interrupts ABI resolution.
    */
   private static void a(JSONObject report, String key, String value) {
      try {
         report.put(key, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns true as soon as any non-directory entry matches the pattern. It returns false if none
    * matches or if an IOException occurs. The zip is closed on every path, and any other Throwable
    * is rethrown after closing.
    */
   public static boolean b(File file) {
      ZipFile zipFile = null;
      boolean failed = false;
      boolean found = false;

      try {
         try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Unlike a(ZipFile), this check uses only the pattern, with no prefix or exclusion
            // test and no ABI table lookup.
            Pattern pattern = Pattern.compile(Base64DecryptKt.decryptBase64(new byte[]{}, 2));

            while (entries.hasMoreElements()) {
               ZipEntry entry = entries.nextElement();
               if (!entry.isDirectory() && pattern.matcher(entry.getName()).matches()) {
                  found = true;
                  break;
               }
            }
         } catch (IOException e) {
            failed = true;
            ZeusLogger.errReport(Base64DecryptKt.decryptBase64(new byte[]{}, 247), NativeStringDecoder.decodeString(new byte[]{}, 13), e);
         }
      } catch (Throwable t) {
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 150), NativeStringDecoder.decodeString(new byte[]{}, 218));
            }
         }

         throw t;
      }

      if (failed) {
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 164), Base64DecryptKt.decryptBase64(new byte[]{}, 176));
            }
         }

         return false;
      }

      if (found) {
         try {
            zipFile.close();
         } catch (IOException closeError) {
            ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 54), Base64DecryptKt.decryptBase64(new byte[]{}, 106));
         }

         return true;
      }

      try {
         zipFile.close();
      } catch (IOException closeError) {
         ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 91), Base64DecryptKt.decryptBase64(new byte[]{}, 14));
      }

      return false;
   }

   /**
    * Creates a fresh report, tries the reflected value first, and falls back to scanning the host
    * apk only when that returns null.
    */
   private static String c() {
      JSONObject report = d();
      String abi = a(report);
      return abi == null ? b(report) : abi;
   }

   /**
    * Seeds the report with eight fixed key/value pairs before the resolution steps add their own
    * entries.
    */
   private static JSONObject d() {
      JSONObject report = new JSONObject();

      try {
         report.put(NativeStringDecoder.decodeString(new byte[]{}, 67), NativeStringDecoder.decodeString(new byte[]{}, 191));
         report.put(NativeStringDecoder.decodeString(new byte[]{}, 45), Base64DecryptKt.decryptBase64(new byte[]{}, 96));
         report.put(Base64DecryptKt.decryptBase64(new byte[]{}, 125), Base64DecryptKt.decryptBase64(new byte[]{}, 243));
         report.put(Base64DecryptKt.decryptBase64(new byte[]{}, 174), Base64DecryptKt.decryptBase64(new byte[]{}, 14));
         report.put(Base64DecryptKt.decryptBase64(new byte[]{}, 165), NativeStringDecoder.decodeString(new byte[]{}, 186));
         report.put(NativeStringDecoder.decodeString(new byte[]{}, 69), Base64DecryptKt.decryptBase64(new byte[]{}, 179));
         report.put(NativeStringDecoder.decodeString(new byte[]{}, 70), NativeStringDecoder.decodeString(new byte[]{}, 241));
         report.put(NativeStringDecoder.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 32));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return report;
   }

   /**
    * Returns the table bit width of the resolved ABI. An ABI with no table entry makes intValue()
    * throw a NullPointerException.
    */
   public static int b() {
      String abi = a();
      return b.get(abi).intValue();
   }

   // Picks the first supported ABI that the host apk ships libraries for.
   private static String b(JSONObject report) {
      try {
         // Opens the host app's own apk from its sourceDir. It reuses a(ZipFile), so only ABI
         // folders present in the table are counted.
         String sourceDir = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir;
         ZipFile zipFile = new ZipFile(new File(sourceDir));
         Map<String, List<ZipEntry>> abiLibs = a(zipFile);
         HashSet<String> apkAbis = new HashSet<>(abiLibs.keySet());

         // The zip is closed right after scanning because only the set of ABI names is needed
         // afterwards.
         try {
            zipFile.close();
         } catch (IOException closeError) {
            ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 215), NativeStringDecoder.decodeString(new byte[]{}, 230));
         }

         String[] supportedAbis;
         // When i.a() is true, the device list comes from Build.SUPPORTED_ABIS. Otherwise it is
         // the pair CPU_ABI and CPU_ABI2.
         if (i.a()) {
            supportedAbis = Build.SUPPORTED_ABIS;
         } else {
            supportedAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
         }

         // A host apk with no native libraries imposes no constraint, so the device's first listed
         // ABI is used.
         if (apkAbis.isEmpty()) {
            ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 229), new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 1)).append(supportedAbis[0]).toString());
            a(report, NativeStringDecoder.decodeString(new byte[]{}, 161), supportedAbis[0]);
            return supportedAbis[0];
         }

         // The device list is walked in its own order, and the first ABI the apk ships wins. For
         // example, with a device list [X, Y] and apk folders {Y}, the result is Y.
         for (String abi : supportedAbis) {
            if (apkAbis.contains(abi)) {
               ZeusLogger.w(Base64DecryptKt.decryptBase64(new byte[]{}, 120), Base64DecryptKt.decryptBase64(new byte[]{}, 96).concat(String.valueOf(abi)));
               a(report, NativeStringDecoder.decodeString(new byte[]{}, 253), abi);
               return abi;
            }
         }
      } catch (Throwable t) {
         ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 107), Base64DecryptKt.decryptBase64(new byte[]{}, 103), t);
         a(report, NativeStringDecoder.decodeString(new byte[]{}, 54), NativeStringDecoder.decodeString(new byte[]{}, 138));
      }

      // Reached when no listed ABI is in the apk or when anything above threw. The device's first
      // ABI, or CPU_ABI, is used as the last resort.
      if (i.a()) {
         String key = NativeStringDecoder.decodeString(new byte[]{}, 80);
         String[] supportedAbis = Build.SUPPORTED_ABIS;
         a(report, key, supportedAbis[0]);
         return supportedAbis[0];
      } else {
         String key = NativeStringDecoder.decodeString(new byte[]{}, 216);
         String cpuAbi = Build.CPU_ABI;
         a(report, key, cpuAbi);
         return cpuAbi;
      }
   }

   static {
      // Seven puts map ABI directory names to 32 or 64 bits. Both the directory filter and the
      // bitness check read this table.
      b.put(Base64DecryptKt.decryptBase64(new byte[]{}, 192), 64);
      b.put(Base64DecryptKt.decryptBase64(new byte[]{}, 161), 32);
      b.put(NativeStringDecoder.decodeString(new byte[]{}, 192), 32);
      b.put(NativeStringDecoder.decodeString(new byte[]{}, 27), 64);
      b.put(Base64DecryptKt.decryptBase64(new byte[]{}, 72), 32);
      b.put(NativeStringDecoder.decodeString(new byte[]{}, 206), 64);
      b.put(NativeStringDecoder.decodeString(new byte[]{}, 158), 32);
      // Must run after the puts above, because c() reads the table through both resolution steps.
      a = c();
   }
}
