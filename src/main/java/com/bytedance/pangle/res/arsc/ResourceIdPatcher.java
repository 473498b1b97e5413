/*
 * Rewrites resource ids inside selected stored entries of a zip file, in place, using a JSON
 * config that maps hex ids to resource strings. Each string is resolved against the host
 * application's resources. patchResources loads the config, either from an entry in the zip or
 * from a file beside it. It builds the set of entry names and a ResourceIdMapper and hands both to
 * rewriteEntries. rewriteEntries memory-maps the file, walks the central directory, reads each
 * chosen entry through readLocalEntry, lets a patcher change its bytes and writes them back at the
 * same offset. The updated mapping is then saved as JSON next to the zip, and an int status code
 * is returned.
 */
package com.bytedance.pangle.res.arsc;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileOps;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.Pair;
import com.m.codec.NativeStringDecoder;
import lib.shared.lib.strings.TextBuilder;
import lib.shared.text.strings.TextImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceIdPatcher {

    // Reads the stored (uncompressed) data of the zip entry whose local header starts at offset.
    private static Pair<Integer, byte[]> readLocalEntry(MappedByteBuffer buffer, int offset, String entryName) {
        // 67324752 is the local file header signature
        if (buffer.getInt(offset) != 67324752) {
            // Any other value means the offset taken from the central record does not point at a
            // local header, so the entry cannot be read.
            throw new RuntimeException(TextBuilder.buildMessage(new byte[]{}, 218, new StringBuilder(TextImpl.decryptBase64Enhanced(new byte[]{}, 118) + buffer.getInt(offset)), entryName));
        }
        // Local header fields follow the zip format: sizes at offsets 18 and 22, name and extra
        // lengths at 26 and 28, and a 30-byte fixed header; the buffer is little-endian as zip
        // requires.
        int compressedSize = buffer.getInt(offset + 18);
        int uncompressedSize = buffer.getInt(offset + 22);
        // Only stored entries are accepted, since the bytes are edited and written back raw; a
        // compressed entry has differing sizes and aborts with an exception.
        if (compressedSize != uncompressedSize) {
            StringBuilder builder = TextBuilder.newBuilder(entryName);
            TextBuilder.appendInt(new byte[]{}, 28, builder, compressedSize);
            throw new RuntimeException(TextBuilder.buildMessageWithInt(new byte[]{}, 119, builder, uncompressedSize));
        }
        byte[] data = new byte[uncompressedSize];
        // Data begins after the 30-byte fixed header plus the local name and extra fields, e.g. a
        // 14-byte name and no extra at offset 1000 give 1044; the local extra length can differ
        // from the central one, so it is read here.
        int dataOffset = offset + 30 + buffer.getShort(offset + 26) + buffer.getShort(offset + 28);
        for (int i = 0; i < uncompressedSize; i++) {
            data[i] = buffer.get(dataOffset + i);
        }
        // The data offset is returned with the bytes so the caller can write the patched array
        // back to the same place.
        return new Pair<>(dataOffset, data);
    }

    /**
     * Maps the whole file read-write in little-endian order, so later absolute puts change the
     * file itself; the buffer stays usable after the file is closed, since a mapping does not
     * depend on its channel.
     */
    private static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, NativeStringDecoder.decodeString(new byte[]{-36, -85}, 7));
            FileChannel channel = randomAccessFile.getChannel();
            long size = channel.size();
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0L, size);
            // Touch the whole mapping chunk by chunk
            byte[] chunk = new byte[4194304];
            // Reading every byte pulls the pages into memory up front, e.g. a 10 MiB file takes
            // two full 4 MiB reads and then a 2 MiB remainder; these relative reads move the
            // position to the end, but all later access uses absolute indexes.
            for (int i = 0; i < size / 4194304; i++) {
                map.get(chunk);
            }
            int remainder = (int) (size % 4194304);
            if (remainder > 0) {
                map.get(new byte[remainder]);
            }
            // Order must be set before any getInt or getShort on the buffer, because zip header
            // fields are little-endian.
            map.order(ByteOrder.LITTLE_ENDIAN);
            randomAccessFile.close();
            return map;
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw th;
        }
    }

    // Walks the zip central directory and patches the selected stored entries in place.
    private static void rewriteEntries(File file, HashSet<String> entryNames, ResourceIdMapper mapper) throws Throwable {
        int endOfCentralDir;
        MappedByteBuffer buffer = mapFile(file);
        int capacity = buffer.capacity();
        // A file shorter than the 22-byte end record cannot hold a zip end of central directory.
        if (capacity < 22) {
            endOfCentralDir = -1;
        } else {
            endOfCentralDir = -1;
            // The end record may be followed by a comment of up to 65535 bytes, so candidates are
            // tried backwards from the end; one is accepted when its comment-length field at
            // offset 20 equals the distance scanned, e.g. a 10-byte comment puts the record at
            // capacity - 32.
            int min = Math.min(capacity - 22, 65535);
            int commentLength = 0;
            while (true) {
                if (commentLength < min) {
                    int candidate = (capacity - 22) - commentLength;
                    // 101010256 is the end of central directory signature
                    if (buffer.getInt(candidate) == 101010256 && buffer.getShort(candidate + 20) == commentLength) {
                        endOfCentralDir = candidate;
                        break;
                    }
                    commentLength++;
                } else {
                    break;
                }
            }
        }
        if (endOfCentralDir == -1) {
            throw new Throwable(NativeStringDecoder.decodeString(new byte[]{}, 133));
        }
        // Offset 12 holds the central directory size and offset 16 its start, so their sum is
        // where the walk stops, e.g. start 5000 and size 300 stop it at 5300.
        int centralDirEnd = buffer.getInt(endOfCentralDir + 12) + buffer.getInt(endOfCentralDir + 16);
        int recordLength = 0;
        for (int position = buffer.getInt(endOfCentralDir + 16); position < centralDirEnd; position += recordLength) {
            // 33639248 is the central directory file header signature
            if (buffer.getInt(position) != 33639248) {
                throw new RuntimeException(TextImpl.decryptBase64Enhanced(new byte[]{}, 111) + buffer.getInt(position));
            }
            // Central record fields are name length at 28, extra length at 30, sizes at 20 and 24,
            // local header offset at 42, and a 46-byte fixed part; names are decoded with the
            // default charset.
            int nameLength = buffer.getShort(position + 28);
            int extraLength = buffer.getShort(position + 30);
            byte[] nameBytes = new byte[nameLength];
            for (int i = 0; i < nameLength; i++) {
                nameBytes[i] = buffer.get(position + 46 + i);
            }
            String name = new String(nameBytes);
            int compressedSize = buffer.getInt(position + 20);
            int uncompressedSize = buffer.getInt(position + 24);
            // Entries not listed in the config are only skipped over.
            if (entryNames.contains(name)) {
                // A compressed entry that the config lists aborts the whole rewrite, since its
                // bytes cannot be edited raw.
                if (compressedSize != uncompressedSize) {
                    throw new Throwable(TextBuilder.finishMessage(new byte[]{}, 60, TextBuilder.newBuilder(name)));
                }
                Pair<Integer, byte[]> localEntry = readLocalEntry(buffer, buffer.getInt(position + 42), name);
                try {
                    byte[] data = localEntry.second;
                    // The entry name picks the patcher: one group of names goes to EntryIdPatcher
                    // and one other name to EntryIdRewriter, while any other listed name is
                    // written back unchanged; both patchers get the mapper to turn old ids into
                    // new ones.
                    if (!TextUtils.isEmpty(name) && mapper.shouldPatch(name)) {
                        if (name.equals(TextImpl.decryptBase64Enhanced(new byte[]{}, 3)) || ((name.endsWith(TextImpl.decryptBase64Enhanced(new byte[]{}, 81)) && name.startsWith(TextImpl.decryptBase64Enhanced(new byte[]{}, 252))) || TextUtils.equals(name, TextImpl.decryptBase64Enhanced(new byte[]{}, 75)))) {
                            EntryIdPatcher.patch(data, mapper);
                        } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 59))) {
                            new EntryIdRewriter(data, mapper).rewrite();
                        }
                    }
                } catch (Throwable th) {
                    // Patcher failures are wrapped unchecked and reach the catch in
                    // patchResources, which returns 300.
                    throw new RuntimeException(th);
                }
                // The same array is written back at its original offset; its length cannot change,
                // so no other zip offset moves and the entry stays stored.
                for (int i = 0; i < localEntry.second.length; i++) {
                    buffer.put(localEntry.first.intValue() + i, localEntry.second[i]);
                }
            }
            // Advance past this record's fixed header, name and extra field to the next record.
            recordLength = nameLength + 46 + extraLength;
        }
    }

    /**
     * Returns 100 when the ids were rewritten and the mapping saved, 200 when the zip lacks the
     * config entry, and 300 on any failure, with a reason appended to sb; with useExternalMapping
     * the config comes from a file beside the zip, though the entry must still exist.
     */
    public final int patchResources(File file, boolean useExternalMapping, StringBuilder sb) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            ZipEntry entry = zipFile.getEntry(NativeStringDecoder.decodeString(new byte[]{}, 17));
            if (entry == null) {
                IoUtils.closeQuietly(zipFile);
                return 200;
            }
            String content;
            if (useExternalMapping) {
                // The external file sits in the zip's directory; if it is missing, its path is
                // logged and appended to sb.
                File mappingFile = new File(file.getParentFile(), TextImpl.decryptBase64Enhanced(new byte[]{}, 129));
                if (!mappingFile.exists()) {
                    ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 113), NativeStringDecoder.decodeString(new byte[]{}, 234) + mappingFile.getAbsolutePath());
                    sb.append(TextImpl.decryptBase64Enhanced(new byte[]{}, 203));
                    sb.append(mappingFile.getAbsolutePath());
                    IoUtils.closeQuietly(zipFile);
                    return 300;
                }
                FileInputStream fileInputStream = new FileInputStream(mappingFile);
                FileChannel channel = fileInputStream.getChannel();
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                // The mapped file is decoded with the platform default charset, as toString does
                // in the in-zip branch below.
                content = Charset.defaultCharset().newDecoder().decode(map.asReadOnlyBuffer()).toString();
                channel.close();
                fileInputStream.close();
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream inputStream = zipFile.getInputStream(entry);
                // A null stream leaves content empty, which the next check turns into 300.
                if (inputStream != null) {
                    ReadableByteChannel readChannel = Channels.newChannel(inputStream);
                    WritableByteChannel writeChannel = Channels.newChannel(byteArrayOutputStream);
                    FileOps.copy(readChannel, writeChannel);
                    readChannel.close();
                    writeChannel.close();
                }
                content = byteArrayOutputStream.toString();
            }
            if (TextUtils.isEmpty(content)) {
                ZeusLogger.errReport(TextImpl.decryptBase64Enhanced(new byte[]{}, 140), NativeStringDecoder.decodeString(new byte[]{}, 27) + useExternalMapping);
                sb.append(NativeStringDecoder.decodeString(new byte[]{}, 253));
                sb.append(useExternalMapping);
                IoUtils.closeQuietly(zipFile);
                return 300;
            }
            // The config is parsed twice: json is only read, while outputJson is edited by the
            // mapper and saved, so lookups never see keys the mapper adds.
            JSONObject json = new JSONObject(content);
            JSONObject outputJson = new JSONObject(content);
            // This array lists the entry names to patch; each element must be a string or the cast
            // throws.
            JSONArray entryArray = (JSONArray) json.get(TextImpl.decryptBase64Enhanced(new byte[]{}, 162));
            final HashSet<String> entryNames = new HashSet<>();
            for (int i = 0; i < entryArray.length(); i++) {
                entryNames.add((String) entryArray.get(i));
            }
            final JSONObject idMappings = (JSONObject) json.get(TextImpl.decryptBase64Enhanced(new byte[]{}, 103));
            final JSONObject outputMappings = (JSONObject) outputJson.get(NativeStringDecoder.decodeString(new byte[]{}, 90));
            // A one-element array lets the anonymous mapper count changed ids, since it can only
            // capture effectively final locals.
            final int[] patchedCount = new int[1];
            rewriteEntries(file, entryNames, new ResourceIdMapper() {
                @Override
                public final int mapId(int id) {
                    // Keys are a fixed prefix plus the lowercase hex id, e.g. 0x7f010002 gives the
                    // prefix followed by 7f010002; ids with no mapping are returned unchanged.
                    String key = NativeStringDecoder.decodeString(new byte[]{}, 14) + Integer.toHexString(id);
                    String resourceName = (String) idMappings.opt(key);
                    if (resourceName == null) {
                        return id;
                    }
                    // The stored string is split into two parts: part 1 is the resource name and
                    // part 0 the type passed to getIdentifier for the host package, which returns
                    // 0 when nothing matches.
                    int identifier = Zeus.getAppApplication().getResources().getIdentifier(resourceName.split(TextImpl.decryptBase64Enhanced(new byte[]{}, 237))[1], resourceName.split(TextImpl.decryptBase64Enhanced(new byte[]{}, 67))[0], Zeus.getAppApplication().getPackageName());
                    if (identifier == 0) {
                        // A second lookup replaces a pattern in the name part; if this also
                        // returns 0, a warning is logged and the old id is kept.
                        identifier = Zeus.getAppApplication().getResources().getIdentifier(resourceName.split(TextImpl.decryptBase64Enhanced(new byte[]{}, 108))[1].replaceAll(TextImpl.decryptBase64Enhanced(new byte[]{}, 187), TextImpl.decryptBase64Enhanced(new byte[]{}, 206)), resourceName.split(NativeStringDecoder.decodeString(new byte[]{}, 8))[0], Zeus.getAppApplication().getPackageName());
                    }
                    if (identifier == 0) {
                        ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 66), TextImpl.decryptBase64Enhanced(new byte[]{}, 68) + resourceName);
                        return id;
                    }
                    String newKey = TextImpl.decryptBase64Enhanced(new byte[]{}, 193) + Integer.toHexString(identifier);
                    // The old key is dropped from the output only when it still maps to this same
                    // name, then the new id's key is added; a put failure is only logged.
                    if (TextUtils.equals(outputMappings.optString(key), resourceName)) {
                        outputMappings.remove(key);
                    }
                    try {
                        outputMappings.put(newKey, resourceName);
                    } catch (Throwable th) {
                        ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 2), TextImpl.decryptBase64Enhanced(new byte[]{}, 1), th);
                    }
                    // Only ids that actually change are counted, and the count is only logged.
                    if (identifier != id) {
                        patchedCount[0] = patchedCount[0] + 1;
                    }
                    return identifier;
                }

                @Override
                public final boolean shouldPatch(String entryName) {
                    // This is the same set passed to rewriteEntries, so every listed entry is
                    // eligible.
                    return entryNames.contains(entryName);
                }
            });
            ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 182), NativeStringDecoder.decodeString(new byte[]{}, 73) + patchedCount[0]);
            // The updated mapping is written next to the zip; only a successful write gives 100.
            if (FileOps.writeJson(outputJson.toString(), new File(file.getParentFile(), NativeStringDecoder.decodeString(new byte[]{}, 106)), sb)) {
                IoUtils.closeQuietly(zipFile);
                return 100;
            }
            ZeusLogger.errReport(TextImpl.decryptBase64Enhanced(new byte[]{}, 36), TextImpl.decryptBase64Enhanced(new byte[]{}, 30) + sb.toString());
            sb.append(TextImpl.decryptBase64Enhanced(new byte[]{}, 127));
            IoUtils.closeQuietly(zipFile);
            return 300;
        } catch (Throwable th) {
            try {
                ZeusLogger.errReport(TextImpl.decryptBase64Enhanced(new byte[]{}, 103), TextImpl.decryptBase64Enhanced(new byte[]{}, 232) + th.getMessage(), th);
                sb.append(TextImpl.decryptBase64Enhanced(new byte[]{}, 69));
                sb.append(th.getMessage());
            } finally {
                if (zipFile != null) {
                    IoUtils.closeQuietly(zipFile);
                }
            }
            return 300;
        }
    }
}
