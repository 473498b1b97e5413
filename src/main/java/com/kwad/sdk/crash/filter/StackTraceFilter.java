/*
 * Decides whether a crash should be left out, using the include and exclude name lists from
 * CrashFilterConfig together with a fixed set of names. isIgnoredThrowable gathers stack traces
 * from a throwable and its cause chain and tests each against the include/exclude rule on class
 * names, while isIgnoredName applies the same rule to a plain string. shouldIgnore checks a name
 * against fixed prefixes and substrings, the plugin manager's pool-thread test and the fixed set.
 * The config is read on every call, so changes to it apply at the next check.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.crash.CrashFilterConfig;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.format.util.TextBuilder;

public final class StackTraceFilter {
    /**
     * Filled once in the static block and matched by exact string equality in shouldIgnore.
     */
    private static Set<String> blackList = new HashSet();

    static {
        blackList.add(NativeStringDecoder.decodeString(new byte[]{}, 188));
        blackList.add(Base64DecryptKt.decryptBase64(new byte[]{}, 66));
        blackList.add(Base64DecryptKt.decryptBase64(new byte[]{}, 156));
        blackList.add(NativeStringDecoder.decodeString(new byte[]{}, 238));
        blackList.add(NativeStringDecoder.decodeString(new byte[]{}, 77));
        blackList.add(Base64DecryptKt.decryptBase64(new byte[]{}, 57));
        blackList.add(Base64DecryptKt.decryptBase64(new byte[]{}, 75));
        blackList.add(Base64DecryptKt.decryptBase64(new byte[]{}, 226));
    }

    /**
     * Returns true as soon as any one trace is ignored, so a match in a cause's stack is enough to
     * ignore the whole throwable.
     */
    private static boolean containsIgnoredStack(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (isIgnoredStack(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    // With no include names configured every stack matches; otherwise a match on an
    // include name counts unless an exclude name is also found.
    private static boolean isIgnoredStack(StackTraceElement[] stackTraceElementArr) {
        // A null or empty trace is never ignored, even when no include names are configured.
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            return false;
        }
        String[] includeNames = CrashFilterConfig.getInstance().getIncludeNames();
        if (includeNames != null && includeNames.length != 0) {
            boolean matched = false;
            for (String includeName : includeNames) {
                // Example: with include names {a, b} and a trace whose class names contain only b,
                // a fails, b matches and the loop stops; exclude names are then checked only
                // against that same trace.
                matched = matchesClassName(stackTraceElementArr, includeName);
                if (matched) {
                    break;
                }
            }
            if (matched) {
                String[] excludeNames = CrashFilterConfig.getInstance().getExcludeNames();
                for (String excludeName : excludeNames) {
                    if (matchesExcludedClassName(stackTraceElementArr, excludeName)) {
                        return false;
                    }
                }
            }
            return matched;
        }
        return true;
    }

    /**
     * Uses substring containment, so a name matches any class whose fully qualified name contains
     * it anywhere; frames with empty class names are skipped.
     */
    private static boolean matchesClassName(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Log2.debug(
                        NativeStringDecoder.decodeString(new byte[]{}, 183),
                        NativeStringDecoder.decodeString(new byte[]{}, 56) + className + NativeStringDecoder.decodeString(new byte[]{}, 19) + str);
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring test as matchesClassName but logged under separate tags, so the debug output
     * tells include hits from exclude hits.
     */
    private static boolean matchesExcludedClassName(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 9) + className + Base64DecryptKt.decryptBase64(new byte[]{}, 186) + str);
                return true;
            }
        }
        return false;
    }

    /**
     * Substring checks run before the two prefix checks; a hit of either kind ignores the name,
     * while null or empty input never does.
     */
    private static boolean isIgnoredPrefix(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (isIgnoredContains(str)) {
            return true;
        }
        if (str.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 149)) || str.startsWith(Base64DecryptKt.decryptBase64(new byte[]{}, 132))) {
            return true;
        }
        return false;
    }

    private static boolean isIgnoredContains(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 74))) {
            TextBuilder.appendAll(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 56)), str, NativeStringDecoder.decodeString(new byte[]{}, 112));
            return true;
        }
        return false;
    }

    /**
     * Checks run in order prefix/substring, pool thread, fixed set, and the first hit returns
     * true; the fixed set needs the whole string to equal an entry.
     */
    public static boolean shouldIgnore(@Nullable String str) {
        if (isIgnoredPrefix(str)) {
            return true;
        }
        if (PluginManager2.isPoolThread(str)) {
            return true;
        }
        if (blackList != null && blackList.contains(str)) {
            TextBuilder.appendAll(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 116)), str, Base64DecryptKt.decryptBase64(new byte[]{}, 3));
            return true;
        }
        return false;
    }

    /**
     * Mirrors isIgnoredStack on a single string: with no include names every non-empty string is
     * ignored; otherwise the string must contain an include name and none of the exclude names.
     * Example: include {x}, exclude {xy}: "axb" returns true, "axyb" returns false.
     */
    public static boolean isIgnoredName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String[] includeNames = CrashFilterConfig.getInstance().getIncludeNames();
        if (includeNames != null && includeNames.length != 0) {
            boolean z = false;
            for (String str2 : includeNames) {
                z = str.contains(str2);
                if (z) {
                    break;
                }
            }
            if (z) {
                String[] excludeNames = CrashFilterConfig.getInstance().getExcludeNames();
                for (String str3 : excludeNames) {
                    if (str.contains(str3)) {
                        return false;
                    }
                }
            }
            return z;
        }
        return true;
    }

    // Checks the stack traces of the throwable and up to four of its causes.
    public static boolean isIgnoredThrowable(@NonNull Throwable th) {
        // The counter drops only after a cause is found: for a chain of six throwables, the first
        // five traces are added and the sixth is never examined, which also bounds a cause chain
        // that loops back on itself.
        ArrayList arrayList = new ArrayList(5);
        int i = 5;
        Throwable th2 = th;
        while (i > 0) {
            arrayList.add(th2.getStackTrace());
            Throwable cause = th2.getCause();
            if (cause == null) {
                break;
            }
            i--;
            th2 = cause;
        }
        return containsIgnoredStack(arrayList);
    }
}
