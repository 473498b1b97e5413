/*
 * Class loader for plugin dex code that looks up classes child-first, except for listed class
 * names and package prefixes, which use the standard parent-first delegation. Native libraries are
 * searched in the plugin first and then in the parent when the parent is a BaseDexClassLoader. The
 * constructor keeps the direct parent for that fallback and logs the class name of the root
 * loader.
 */
package com.kwad.library.plugin.classloader;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import support.logging.core.api.util.log.Logger2;
import app.crypto.text.TextBuilder;
import app.crypto.strings.Base64DecryptKt;

public final class PluginClassLoader2 extends BaseDexClassLoader {
private final ClassLoader parentClassLoader;
private final List<String> parentFirstClassNames;
private final List<String> parentFirstPackagePrefixes;

public PluginClassLoader2(ClassLoader parentClassLoader, final String s, @Nullable final File file, final String s2, final List<String> parentFirstClassNames, final List<String> parentFirstPackagePrefixes) {
    super(s, file, s2, parentClassLoader);
    this.parentClassLoader = parentClassLoader;
    this.parentFirstClassNames = parentFirstClassNames;
    this.parentFirstPackagePrefixes = parentFirstPackagePrefixes;
    // Walk up to the root class loader.
    for (; parentClassLoader.getParent() != null; parentClassLoader = parentClassLoader.getParent()) {}
    Logger2.log(NativeStringDecoder.decodeString(new byte[0], 224), new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 243)).append(parentClassLoader.getClass().getName()).toString());
}

@Override
public final String findLibrary(final String s) {
    String s2;
    // Only a null or empty result from the plugin's own search triggers the fallback.
    if (TextUtils.isEmpty((CharSequence)(s2 = super.findLibrary(s))) && this.parentClassLoader instanceof BaseDexClassLoader) {
        // Message is built but never logged.
        new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 148)).append(s).append(NativeStringDecoder.decodeString(new byte[0], 214));
        return ((BaseDexClassLoader)this.parentClassLoader).findLibrary(s);
    }
    return s2;
}

@Override
public final Class<?> loadClass(final String s, final boolean b) throws ClassNotFoundException {
    if (this.parentFirstClassNames != null && this.parentFirstClassNames.contains(s)) {
        Logger2.log(NativeStringDecoder.decodeString(new byte[0], 88), new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 67)).append(s).append(Base64DecryptKt.decryptBase64(new byte[0], 220)).toString());
        return super.loadClass(s, b);
    }
    if (this.parentFirstPackagePrefixes != null) {
        for (final String str : this.parentFirstPackagePrefixes) {
            // Each prefix is extended with a fixed suffix before the startsWith test, and a match
            // delegates parent-first like an exact name.
            if (s.startsWith(TextBuilder.newBuilder(str).append(Base64DecryptKt.decryptBase64(new byte[0], 57)).toString())) {
                return super.loadClass(s, b);
            }
        }
    }
    // Child-first lookup, falling back to the parent.
    final Class<?> loadedClass = this.findLoadedClass(s);
    if (loadedClass != null) {
        return loadedClass;
    }
    try {
        return this.findClass(s);
    }
    catch (ClassNotFoundException ex) {
        try {
            return this.getParent().loadClass(s);
        }
        catch (ClassNotFoundException ex2) {
            // When the parent also fails, its exception is thrown with the plugin lookup failure
            // attached as suppressed, so both causes are kept.
            ex2.addSuppressed(ex);
            throw ex2;
        }
    }
}
}
