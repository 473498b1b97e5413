/*
 * Loads a plugin archive by unpacking its library files into a lib directory beside it, checking
 * them against expected hashes, and attaching that directory to a class loader. load runs the
 * parent's existence check, creates the lib directory, gathers the files through prepareDexFiles,
 * checks them in verifyFiles, and then installs the directory under a lock on the Runtime object.
 * Each failing stage throws LoadError with its own code: 4003 for the directory, 4004 for
 * extraction or installation, and 4001 or 4008 from verification.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.util.ZipExtractor;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.LibraryPathInstaller;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.core.util.TextBuilder;

public class PluginDexLoader extends PluginFileLoader {
    public PluginDexLoader(String str) {
        super(str);
    }

    /**
     * Returns the library files that belong in libDir. If libDir already has entries, every entry
     * is returned unchanged and the archive is not opened. Otherwise the archive is unpacked into
     * a temporary sibling directory, and each extracted name is moved into libDir. Only the files
     * that were moved successfully are returned.
     */
    private Set<File> prepareDexFiles(Context context, File pluginFile, File libDir) throws IOException {
        StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 222));
        sb.append(libDir);
        HashSet<File> hashSet = new HashSet<>();
        if (libDir.exists()) {
            String[] names = libDir.list();
            // An existing but empty libDir skips this early return and causes a fresh extraction,
            // so a directory left empty by a failed check is filled again.
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    String str = names[i];
                    hashSet.add(new File(TextBuilder.joinToString(new StringBuilder().append(libDir.getAbsolutePath()), File.separator, str)));
                }
                return hashSet;
            }
        }
        // The temporary directory sits beside libDir under a name taken from config, so extraction
        // never writes straight into the directory being loaded.
        File tempDir = new File(libDir.getParentFile(), this.config.getTempName());
        FileUtils.ensureDirectory(tempDir);
        for (String name : ZipExtractor.extractPlugin(pluginFile, tempDir)) {
            StringBuilder sb2 = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 156));
            sb2.append(name);
            File libraryFile = ZipExtractor.moveLibraryFile(tempDir, name, libDir);
            if (libraryFile != null) {
                hashSet.add(libraryFile);
            }
        }
        // The temporary directory is deleted once every file has been moved, including names whose
        // move returned null.
        FileUtils.delete(tempDir);
        return hashSet;
    }

    /**
     * Treats info.extras as file name mapped to expected hash. Each entry with a non-empty hash
     * must match a file in the set with that exact name and the same HashUtils hash. Nothing is
     * checked when info is null, extras is empty, or the set is null.
     */
    private void verifyFiles(Set<File> set) throws PluginError.LoadError {
        PluginInfo pluginInfo = this.info;
        if (pluginInfo != null && pluginInfo.extras.size() > 0 && set != null) {
            for (Map.Entry<String, String> entry : this.info.extras.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    boolean found = false;
                    for (File file : set) {
                        String hash = HashUtils.getFileHash(file);
                        if (!file.getName().equals(key)) {
                            continue;
                        }
                        found = true;
                        if (!TextUtils.equals(hash, value)) {
                            // All files in the set are deleted before the throw. This empties the
                            // lib directory, so the next prepareDexFiles call extracts again
                            // instead of reusing a rejected file.
                            deleteFiles(set);
                            StringBuilder sb = new StringBuilder();
                            sb.append(file.getName());
                            TextBuilder.appendDecoded(new byte[]{}, 135, sb, hash);
                            String message = TextBuilder.appendDecodedToString(new byte[]{}, 206, sb, value);
                            throw new PluginError.LoadError(new Exception(message), 4008);
                        }
                        break;
                    }
                    // If no file has the expected name, the check fails with 4001, and the files
                    // are left in place.
                    if (!found) {
                        throw new PluginError.LoadError(new Exception(TextBuilder.buildWithDecoded(new byte[]{}, 52, TextBuilder.newBuilder(key))), 4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileUtils.delete(file);
        }
    }

    /**
     * Creates the lib directory as a sibling of the plugin file, using the name from config. An
     * IOException from ensureDirectory propagates to the caller.
     */
    private File createOutputDir(File file) throws IOException {
        File outputDir = new File(file.getParentFile(), this.config.getLibDirName());
        FileUtils.ensureDirectory(outputDir);
        return outputDir;
    }

    @Override
    public void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 212));
        sb.append(getId());
        File file = new File(str);
        File outputDir;
        try {
            outputDir = createOutputDir(file);
            // From here on, this.file refers to the lib directory, not the archive, and the
            // install step below receives that directory.
            this.file = outputDir;
        } catch (IOException e3) {
            throw new PluginError.LoadError(e3, 4003);
        }
        Set<File> dexFiles;
        try {
            dexFiles = prepareDexFiles(context, file, outputDir);
        } catch (IOException e2) {
            throw new PluginError.LoadError(e2, 4004);
        }
        try {
            verifyFiles(dexFiles);
        } catch (PluginError.LoadError e) {
            // A failed check also removes the plugin archive itself, so a later load cannot read
            // the same rejected archive.
            FileUtils.delete(file);
            throw e;
        }
        PluginInfo pluginInfo = this.info;
        // The class loader from the plugin info is preferred. If info or its loader is null, the
        // loader that loaded this class is used.
        ClassLoader classLoader = (pluginInfo == null || pluginInfo.classLoader == null) ? getClass().getClassLoader() : pluginInfo.classLoader;
        // Locking the Runtime singleton serializes the install with any other code that locks the
        // same object.
        synchronized (Runtime.getRuntime()) {
            try {
                LibraryPathInstaller.install(classLoader, this.file);
            } catch (Throwable th) {
                throw new PluginError.LoadError(th, 4004);
            }
        }
    }
}
