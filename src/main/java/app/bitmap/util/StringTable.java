/*
 * Builds one process-wide table from a text asset whose name is derived from a hashed, sharded
 * secondary channel, then answers lookups against it. The constructor splits each line into a key
 * and a value: plain keys go into values, and prefixed keys are grouped into a section under the
 * most recent plain key. translate and findContaining search one section by exact composed key or
 * by substring, lookupString and getOrSelf read values and fall back to their input, and
 * hasAssetFor combines lookupString with a listing of an asset folder. loaded records whether the
 * decoded data was non-empty.
 */
package app.bitmap.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.crypto.builders.BuilderHelper;
import app.crypto.strings.Base64DecryptKt;
import com.m.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

// Key/value table loaded from an asset chosen by the channel, with keyed sections
public class StringTable {
    private static final String logTag = StringDecoder.decodeString(new byte[]{},99);
    public String assetFolder;
    /**
     * Plain key to value, filled only by the constructor; a repeated key overwrites the earlier
     * value.
     */
    public HashMap<String, String> values = new HashMap<>();
    /**
     * Plain key to a map of the prefixed entries that followed it in the asset; the maps are raw,
     * so reads cast their values to String.
     */
    public HashMap<String, HashMap> sections = new HashMap<>();
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static StringTable instance;
    private boolean loaded;

    private StringTable(Context context) {
        this.assetFolder = Base64DecryptKt.decryptBase64(new byte[]{},182);
        this.loaded = false;

        AppLog2.debug(logTag, StringDecoder.decodeString(new byte[]{},99) + shardedPath(ConfigReader.getSecondaryChannel(context)));
        // The channel is hashed and sharded by shardedPath before AssetConfigLoader maps it to an
        // asset name; a null context gives an empty name.
        String assetName = resolveAssetName(shardedPath(ConfigReader.getSecondaryChannel(context)), context);
        String data = new String(ByteDecoder.decodeToBytes(assetName));
        // Empty decoded data leaves both maps empty and loaded false, so every lookup returns its
        // fallback.
        if (!TextUtils.isEmpty(data)) {
            this.loaded = true;
            BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data.getBytes(Charset.forName(Base64DecryptKt.decryptBase64(new byte[]{},161)))), Charset.forName(Base64DecryptKt.decryptBase64(new byte[]{},37))));
            String lastKey = "";
            // An IOException ends parsing silently; entries read so far remain and loaded stays
            // true.
            try {
                while (br.ready()) {
                    String line = br.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        String[] split = line.split(StringDecoder.decodeString(new byte[]{},62));
                        if (split != null) {
                            // Lines that do not split into exactly two parts, such as a line with
                            // no separator or with two of them, are skipped.
                            if (split.length == 2) {
                                // Prefixed entries belong to the section of the last plain key
                                if (split[0].startsWith(Base64DecryptKt.decryptBase64(new byte[]{},255)) && lastKey != "") {
                                    // A section is created on its first prefixed entry; the
                                    // entry's key is stored with its prefix still on it.
                                    HashMap section = null;
                                    if (!this.sections.containsKey(lastKey)) {
                                        section = new HashMap();
                                        this.sections.put(lastKey, section);
                                    } else {
                                        section = this.sections.get(lastKey);
                                    }
                                    section.put(split[0], split[1]);
                                } else {
                                    // A plain line becomes the new lastKey, so later prefixed
                                    // lines attach to it. replaceAll takes regular expressions,
                                    // which strip the prefix from the key and a pattern from the
                                    // value.
                                    lastKey = split[0].replaceAll(Base64DecryptKt.decryptBase64(new byte[]{},255),"");
                                    this.values.put(lastKey, split[1].replaceAll(StringDecoder.decodeString(new byte[]{},177), ""));
                                }
                            }
                        }
                    }
                }
                AppLog2.debug(logTag, Base64DecryptKt.decryptBase64(new byte[]{},135) + this.values.size());
            } catch (IOException e) {
            }
        } else
            AppLog2.debug(logTag, Base64DecryptKt.decryptBase64(new byte[]{},46));

    }

    public static String resolveAssetName(String relPath, Context ctx) {
        if (ctx == null) {
            return "";
        }
        return AssetConfigLoader.resolveName(ctx, relPath);
    }

    /**
     * The first call loads the table with its Context; later calls return the same object whatever
     * Context they pass.
     */
    static public StringTable getInstance(Context context) {
        if (instance == null) {
            instance = new StringTable(context);
        }
        return instance;
    }

    // Splits the hash into "a/b/rest" directory shards
    private String shardedPath(String channel) {
        // The hash needs at least two characters; e.g. a hash "ab12" becomes "a/b/12" joined with
        // the platform separator.
        String h = HashUtil.hashHex(channel);
        return h.substring(0, 1) + File.separator + h.substring(1, 2) + File.separator + h.substring(2);
    }

    /**
     * Returns the value whose key in section type equals a key composed from key and pattern, or
     * an empty string when type or key is empty, the section is absent or nothing matches.
     */
    public String translate(String type, String key, String pattern) {
        String msg = "";

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key)) return msg;
        HashMap section = null;
        if (this.sections.containsKey(type)) {
            section = this.sections.get(type);
        } else {
            return "";
        }
        Iterator<String> keysIterator = section.keySet().iterator();
        StringBuffer sb = new StringBuffer();

        // How the target key is composed depends on pattern: exactly two parts use one template
        // around key, any other count builds it part by part, and an empty pattern wraps key
        // alone.
        if (!TextUtils.isEmpty(pattern)) {
            String[] split = pattern.split(StringDecoder.decodeString(new byte[]{},16));
            if (split.length != 2) {
                // The first part and the second part joined with key each get their own decoded
                // wrapping; each later part ends with one separator, and the last part with a
                // different closing string. A one-part pattern yields only the first segment.
                for (int i = 0; i < split.length; i++) {
                    String part = split[i];
                    if (i == 0) {
                        StringBuilder builder = new StringBuilder();
                        BuilderHelper.appendDecoded(new byte[]{}, 141, builder, part);
                        sb.append(builder.append(Base64DecryptKt.decryptBase64(new byte[]{},254)).toString());
                    } else if (i == 1) {
                        StringBuilder builder = BuilderHelper.builderOf(key);
                        BuilderHelper.appendDecodedPart(new byte[]{-104}, 134, builder, part);
                        sb.append(builder.append(Base64DecryptKt.decryptBase64(new byte[]{},122)).toString());
                    } else
                        if (i == split.length - 1)
                            sb.append(BuilderHelper.builderOf(part).append(StringDecoder.decodeString(new byte[]{},93)).toString());
                        else
                            sb.append(BuilderHelper.builderOf(part).append(StringDecoder.decodeString(new byte[]{},60)).toString());
                }
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(Base64DecryptKt.decryptBase64(new byte[]{},83));
                builder.append(split[0]);
                BuilderHelper.appendDecoded(new byte[]{}, 157, builder, key);
                builder.append(StringDecoder.decodeString(new byte[]{},229)).append(split[1]);
                sb.append(BuilderHelper.closeDecoded(new byte[]{}, 21, builder));
            }
        } else {
            StringBuilder builder = new StringBuilder();
            BuilderHelper.appendDecoded(new byte[]{}, 30, builder, key);
            sb.append(BuilderHelper.finishDecoded(new byte[]{}, 134, builder));
        }

        String find = sb.toString();
        AppLog2.debug(logTag, Base64DecryptKt.decryptBase64(new byte[]{},140) + find);
        // Each inspected key is logged before comparison; the first key equal to find ends the
        // scan, and its value is returned.
        while(keysIterator.hasNext()) {
            String nextKey = keysIterator.next();
            AppLog2.debug(logTag, StringDecoder.decodeString(new byte[]{},238) + nextKey);
            if (nextKey.equals(find)) {
                msg = (String) section.get(nextKey);
                break;
            }

        }
        return msg;
    }

    public boolean hasAssetFor(Context ctx, String drawableName) {
        // drawableName must be non-null; names without the marker substring return false without
        // any lookup.
        if (drawableName.contains(StringDecoder.decodeString(new byte[]{}, 48))) {
            String[] ss = drawableName.split(Base64DecryptKt.decryptBase64(new byte[]{}, 11));
            String raw = drawableName.replaceAll(StringDecoder.decodeString(new byte[]{}, 191), StringDecoder.decodeString(new byte[]{}, 251));
            // Two parts are looked up with b false, three or more with b true, keeping only the
            // first three; other counts leave resolved empty, which sends the check to the asset
            // listing.
            String resolved = "";        if (ss.length == 2) {
                resolved = lookupString(ss[0] + Base64DecryptKt.decryptBase64(new byte[]{}, 61) + ss[1],false);
            } else if (ss.length > 2) {
                resolved = lookupString(ss[0] + Base64DecryptKt.decryptBase64(new byte[]{}, 115) + ss[1] + Base64DecryptKt.decryptBase64(new byte[]{}, 237) + ss[2], true);
            }
            AppLog2.debug(logTag, BuilderHelper.builderOf(raw).append(Base64DecryptKt.decryptBase64(new byte[]{}, 227)).append(resolved).toString());
            // A non-empty result that differs from raw counts as a mapping and returns true
            // without reading assets; ctx is used only on this path and must be non-null there.
            if (TextUtils.isEmpty(resolved) || resolved.equals(raw)) {
                // No mapping found: look for a matching file in the assets
                AssetManager mgr = ctx.getAssets();
                try {
                    // True if any listed child name contains raw; the loop does not stop at the
                    // first hit. A null or empty listing, or an IOException, returns false.
                    String[] children = mgr.list(StringDecoder.decodeString(new byte[]{}, 182));
                    if (children != null) {
                        boolean found = false;
                        if (children.length > 0) {
                            for (String child : children) {
                                AppLog2.debug(logTag, StringDecoder.decodeString(new byte[]{}, 186) + child);
                                if (child.contains(raw)) {
                                    found = true;
                                }
                            }
                            return found;
                        }
                    }
                } catch (IOException e) {
                }
                return false;
            } else {
                return true;
            }
        } else
            return false;
    }

    /**
     * With b true only an exact key in values counts, falling back to str. With b false, keys
     * containing a marker are compared with str part by part, and the first key whose first two
     * parts both match wins; HashMap order decides among several matches. Unmatched input returns
     * str unchanged.
     */
    public String lookupString(String str, boolean b) {
        StringBuilder sb = new StringBuilder();
        BuilderHelper.appendDecoded(new byte[]{}, 22, sb, str);
        // The built lookup string is only logged; the matching below uses str and the keys of
        // values directly.
        String lookup = BuilderHelper.finishWithFlag(new byte[]{}, 49, sb, b);
        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 142), lookup);
        if (!b) {
            for (String key : this.values.keySet()) {
                String lowerName = key;
                if (lowerName.contains(StringDecoder.decodeString(new byte[]{}, 132)) && str.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 64))) {
                    StringBuilder sb2 = new StringBuilder();
                    String doc = BuilderHelper.appendAndBuild(new byte[]{}, 136, sb2, lowerName);
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 28), doc);
                    String[] arr2 = str.split(Base64DecryptKt.decryptBase64(new byte[]{}, 145));
                    String[] arr3 = lowerName.split(StringDecoder.decodeString(new byte[]{}, 56));
                    // Inputs or keys with fewer than two parts are skipped instead of being
                    // indexed.
                    if (arr2.length < 2 || arr3.length < 2) continue;
                    if (arr2[0].equals(arr3[0])) {
                        if (arr2[1].equals(arr3[1])) {
                            return this.values.get(lowerName);
                        }
                    }
                }

            }

            return str;
        }
        return this.values.containsKey(str) ? this.values.get(str) : str;
    }

    /**
     * Substring match: returns the value of the first key in section that contains key, in HashMap
     * iteration order, or an empty string on empty arguments, a missing section or no match.
     */
    public String findContaining(String section, String key) {
        String entry = "";

        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(key)) return entry;
        HashMap sectionMap = null;
        if (this.sections.containsKey(section)) {
            sectionMap = this.sections.get(section);
        } else {
            return "";
        }
        Iterator<String> keysIterator = sectionMap.keySet().iterator();

        while (keysIterator.hasNext()) {
            String nextKey = keysIterator.next();
            if (nextKey.contains(key)) {
                entry = (String) sectionMap.get(nextKey);
                break;
            }
        }
        return entry;
    }

    /**
     * Keys absent from values map to themselves, e.g. an unknown key "x" returns "x".
     */
    public String getOrSelf(String key) {
        return this.values.containsKey(key) ? this.values.get(key) : key;
    }

    /**
     * True once the decoded asset data was non-empty, even if no line parsed into an entry.
     */
    public boolean isLoaded() {
        return loaded;
    }
}
