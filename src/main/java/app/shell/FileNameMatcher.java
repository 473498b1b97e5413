/*
 * FileFilter that accepts a file when its bare name, not its path, fully matches a regular
 * expression decoded on each call; the shared INSTANCE holds no state.
 */
package app.shell;

import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class FileNameMatcher implements FileFilter {
    public static final FileNameMatcher INSTANCE = new FileNameMatcher();

    @Override
    public final boolean accept(File pathname) {
        FileNameRules rules = FileNameRules.INSTANCE;
        return Pattern.matches(NativeStringDecoder.decodeString(new byte[]{}, 26), pathname.getName());
    }
}
