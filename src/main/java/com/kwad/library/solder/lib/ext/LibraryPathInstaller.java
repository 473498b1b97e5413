package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Puts a folder of native libraries first on a dex class loader's library path (its path list's directories and elements). */
public final class LibraryPathInstaller {
    public static void install(ClassLoader classLoader, File libDir) throws Exception {
        Object pathList = field(classLoader.getClass(), "pathList").get(classLoader);
        Field dirsField = field(pathList.getClass(), "nativeLibraryDirectories");
        @SuppressWarnings("unchecked")
        List<File> dirs = new ArrayList<>((List<File>) dirsField.get(pathList));
        dirs.remove(libDir);
        dirs.add(0, libDir);
        dirsField.set(pathList, dirs);
        List<File> all = new ArrayList<>(dirs);
        @SuppressWarnings("unchecked")
        List<File> systemDirs = (List<File>) field(pathList.getClass(), "systemNativeLibraryDirectories").get(pathList);
        all.addAll(systemDirs);
        Method make = pathList.getClass().getDeclaredMethod("makePathElements", List.class);
        make.setAccessible(true);
        field(pathList.getClass(), "nativeLibraryPathElements").set(pathList, make.invoke(null, all));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
