/*
 * Works out the name of the running process so callers can tell whether they run in the app's main
 * process, the one named after the package. getCurrentProcessName tries three sources in turn and
 * stops at the first non-empty answer: a reflective static call, a small file read byte by byte,
 * then ActivityManager's list of running processes. Each source returns "" when it fails, which is
 * what moves the search on to the next one.
 */
package app.bitmap.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.m.codec.NativeStringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.common.codec.ByteTextDecoder.ByteStringDecoder.StringDecoder;

public final class MainProcessChecker {

    private MainProcessChecker() {
    }


    public static boolean isMainProcess(Context context) {

        String pkg_name = context.getPackageName();
        String process_name = getCurrentProcessName(context);

        // A process name of "" never matches, so a failed lookup counts as not the main process.
        return pkg_name.equals(process_name) && process_name.length() > 0;
    }

    /**
     * Same search as the private ActivityManager lookup but for any pid; "" if the list is null or
     * has no process with that pid.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decryptBase64(new byte[]{}, 174));
        List<ActivityManager.RunningAppProcessInfo> running_processes = am.getRunningAppProcesses();
        if (running_processes == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process_info : running_processes) {
            if (process_info.pid == pid) {
                return process_info.processName;
            }
        }
        return "";
    }


    private static String getProcessNameViaReflection(Context context) {
        Class<?> activity_thread_class;
        String class_name = StringDecoder.decryptBase64(new byte[]{}, 80);
        try {
            // Passing false loads the class without running its static initializers, using the
            // framework class loader.
            activity_thread_class = Class.forName(class_name, false, Application.class.getClassLoader());
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
        String method_name = StringDecoder.decryptBase64(new byte[]{}, 25);
        try {
            Method method = activity_thread_class.getDeclaredMethod(method_name);
            method.setAccessible(true);
            // invoke(null) calls a static no-argument method; a result that is not a String,
            // including null, becomes "".
            Object obj_result = method.invoke(null);

            return obj_result instanceof String ? (String) obj_result : "";
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    private static String getProcessNameFromActivityManager(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 185));
        List<ActivityManager.RunningAppProcessInfo> running_processes = am.getRunningAppProcesses();
        if (running_processes == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process_info : running_processes) {
            if (process_info.pid == pid) {
                return process_info.processName;
            }
        }
        return "";
    }

    private static String getProcessNameFromProcFile() {
        String file_path = StringDecoder.decryptBase64(new byte[]{}, 207);
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file_path);
            int b;
            int i = 0;
            byte[] bytes = new byte[256];

            // Reading stops at the first zero byte, at end of file (-1) or after 256 bytes, so a
            // longer name is cut to 256 bytes.
            while ((b = fis.read()) > 0 && i < bytes.length) {
                bytes[i++] = (byte) b;
            }

            // With no bytes read the method falls through and returns "", handing the search to
            // the next source.
            if (i > 0) {
                return new String(bytes, 0, i, StringDecoder.decryptBase64(new byte[]{}, 76));
            }

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getCurrentProcessName(Context context) {
        String process_name;

        // The && short-circuits, so the file is read only if reflection gave "", and
        // ActivityManager is asked only if both earlier sources gave "".
        if ((process_name = getProcessNameViaReflection(context)).isEmpty() &&
                (process_name = getProcessNameFromProcFile()).isEmpty()) {
            process_name = getProcessNameFromActivityManager(context);
        }

        return process_name;
    }
}
