/*
 * Writes log lines to logcat, deciding on each call whether a tag may be printed, and can prefix
 * the message with the caller's class, method and line. A static set of allowed tags is shared by
 * all instances. Tags in that set always print, and others need logAll or a loggable tag. The
 * output tag is the instance prefix joined to the caller's tag, and the priority picks the
 * matching Log method.
 */
package app.log.printer;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;

import com.m.codec.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

public class LogcatPrinter implements LogPrinter {
    private boolean logAll;
    private String globalTag;
    private String tagPrefix;
    /**
     * Only the keys are used, as a set; the values are always empty strings.
     */
    private static HashMap<String, String> allowedTags;

    static {
        LogcatPrinter.allowedTags = new HashMap<>();
    }

    public LogcatPrinter() {

        // Every tag prints by default until setLogAll(false) narrows output to allowed or loggable
        // tags.
        this.logAll = true;


        String TM = Base64DecryptKt.decryptBase64(new byte[]{}, 96);

        this.tagPrefix = TM;

        String TM2 = Base64DecryptKt.decryptBase64(new byte[]{}, 17);
        this.globalTag = TM2;
    }

    /**
     * Null or empty lists are ignored, and duplicates collapse because the tags are map keys.
     */
    public static void addAllowedTags(List<String> list) {

        if (list != null) {


            int size = list.size();
            if (size > 0) {

                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i);
                    LogcatPrinter.allowedTags.put(key, "");

                }


            }

        }
    }

    public void setLogAll(boolean enabled) {
        this.logAll = enabled;
    }


    public void println(int priority, String tag, String msg, Throwable localThrowable) {
        boolean isLoggable2;

        boolean isLoggable1;
        final String methodName;
        int lineNumber;


        if (TextUtils.isEmpty(tag)) return;

        // Before API 26 log tags may not be longer than 23 bytes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23) {
            String tag2 = NativeStringDecoder.decodeString(new byte[]{}, 35);


            tag = tag2;
        }
        // Whether the shared global tag is loggable also decides whether caller details are
        // prepended below.
        isLoggable1 = Log.isLoggable(this.globalTag, priority);

        isLoggable2 = Log.isLoggable(tag, priority);
        // An allowed tag always passes. Any other tag passes if logAll is on, or if the global tag
        // or this tag is loggable at this priority.
        if (LogcatPrinter.allowedTags != null && !LogcatPrinter.allowedTags.containsKey(tag)) {
            if (!this.logAll) {
                if (!isLoggable1) {
                    if (!isLoggable2) return;

                }
            }
        }


        Thread localThread;
        String className;


        if (isLoggable1) {

            localThread = Thread.currentThread();

            StackTraceElement[] stackTrace = localThread.getStackTrace();


            // Index 5 depends on the exact number of frames between the logging call and this
            // method, so adding or removing a wrapper layer changes which frame is reported.
            StackTraceElement logger2 = stackTrace[5];


            className = logger2.getClassName();

            methodName = logger2.getMethodName();

            lineNumber = logger2.getLineNumber();


            String delimiter = Base64DecryptKt.decryptBase64(new byte[]{}, 31);
            // Keeps only the part after the last delimiter. If the delimiter is absent,
            // lastIndexOf gives -1 and the whole name is kept.
            className = className.substring(1 + className.lastIndexOf(delimiter));

            StringBuilder stringBuilder = TextBuilder.startBuilder(className);

            TextBuilder.appendMethod(new byte[]{(byte) 0x2f},
                    238,
                    stringBuilder, methodName);

            TextBuilder.appendLine(new byte[]{}, 21, stringBuilder, lineNumber);

            msg = TextBuilder.appendMessage(new byte[]{-16}, 170, stringBuilder, msg);
        }

        tag = TextBuilder.concat(new StringBuilder(), this.tagPrefix, tag);

        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg, localThrowable);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, localThrowable);
                break;
            case Log.INFO:
                Log.i(tag, msg, localThrowable);
                break;
            case Log.WARN:
                Log.w(tag, msg, localThrowable);
                break;
            case Log.ERROR:
                Log.e(tag, msg, localThrowable);
                break;
            // ASSERT and any unknown priority end up as an info line, and this branch does not
            // pass the throwable on.
            default:
                Log.i(tag, msg);
                break;
        }
    }



}
