/*
 * Works by reflection on the loader's private pathList. It moves libDir to the front of the native
 * library directory list and writes the list back. It then rebuilds nativeLibraryPathElements from
 * those directories followed by the system ones. A missing field or method surfaces as the thrown
 * Exception.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Puts a folder of native libraries first on a dex class loader's library path (its path list's directories and elements). */
public final class LibraryPathInstaller {
    public static void install(ClassLoader classLoader, File libDir) throws Exception {
        Object pathList = ReflectUtils.getField(classLoader, "pathList");
        // Copied into a new ArrayList so the reorder happens on a fresh list, which is then set
        // back on the field.
        @SuppressWarnings("unchecked")
        List<File> dirs = new ArrayList<>((List<File>) ReflectUtils.getField(pathList, "nativeLibraryDirectories"));
        // Removing before inserting keeps libDir from appearing twice; for example, [a, lib, b]
        // becomes [lib, a, b].
        dirs.remove(libDir);
        dirs.add(0, libDir);
        ReflectUtils.setField(pathList, "nativeLibraryDirectories", dirs);
        List<File> all = new ArrayList<>(dirs);
        @SuppressWarnings("unchecked")
        List<File> systemDirs = (List<File>) ReflectUtils.getField(pathList, "systemNativeLibraryDirectories");
        all.addAll(systemDirs);
        // makePathElements is looked up on the path list's own class and opened with setAccessible
        // because it is not public.
        Method make = pathList.getClass().getDeclaredMethod("makePathElements", List.class);
        make.setAccessible(true);
        // Invoked with a null target, so makePathElements is called as a static method.
        ReflectUtils.setField(pathList, "nativeLibraryPathElements", make.invoke(null, all));
    }
}
