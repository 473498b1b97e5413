/*
 * Serves WebView requests from files cached on disk, described by a JSON manifest that maps keys
 * to resource metadata. loadWebResource asks loadResourceEntry for a ResourceInfo. That method
 * first tries two shared static maps (package name to host, and hashed path to entry). On a miss
 * it reads the manifest found through the APK signature, fills both maps and looks the entry up
 * again. A found entry with a local file and a whitelisted MIME type becomes a WebResourceResponse
 * through buildResponse; every other outcome writes a message into the caller's LoadErrorInfo and
 * returns null.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache2.UrlWhitelist;
import com.kwad.sdk.core.webview.cache2.WebViewFileUtils;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.FileUtils;
import com.m.codec.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import runtime.diagnostics.core.common.errors.logging.Logger2;
import app.crypto.strings.Base64DecryptKt;
import runtime.strings.text.builder.TextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceLoader {
    /**
     * Package name to the host taken from that package's manifest keys; it is written only after a
     * whole manifest is parsed, and nothing in this class removes entries.
     */
    private static final Map<String, String> hostByKey = new ConcurrentHashMap<>();
    /**
     * Entries for all packages share this map, keyed by the decimal text of String.hashCode of the
     * manifest key; a later key with the same hashCode replaces the earlier entry.
     */
    private static final Map<String, ResourceInfo> resourceEntries = new ConcurrentHashMap<>();

    @Nullable
    public static WebResourceResponse loadWebResource(final Context context, final String url, final ApkInfo apkInfo, final WebViewLoadReporter.LoadErrorInfo loadErrorInfo, boolean silent) {
        String errorMessage;
        ResourceInfo resourceInfo;
        try {
            resourceInfo = loadResourceEntry(context, apkInfo, url, loadErrorInfo);
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
            loadErrorInfo.msg = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 137)).append(Logger2.throwableToString(e)).toString();
            resourceInfo = null;
        }
        if (resourceInfo == null) {
            logIfDebug(silent, loadErrorInfo.msg);
            // The log above runs before this fallback, so it prints whatever msg held at that
            // point, possibly empty.
            if (TextUtils.isEmpty(loadErrorInfo.msg)) {
                loadErrorInfo.msg = Base64DecryptKt.decryptBase64(new byte[0], 77);
            }
            return null;
        } else {
            // An entry without a local path cannot be served even though the manifest listed it.
            if (TextUtils.isEmpty(resourceInfo.localFile)) {
                StringBuilder logBuilder = new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 151));
                logBuilder.append(url);
                logIfDebug(silent, TextBuilder.appendDecoded(new byte[0], 88, logBuilder));
                errorMessage = Base64DecryptKt.decryptBase64(new byte[0], 111);
            } else if (UrlWhitelist.isInWhitelist(resourceInfo.mimeType)) {
                BufferedInputStream stream = FileUtils.getBufferedInputStream(resourceInfo.localFile);
                // The opened stream is handed to the response unclosed; the WebView reads it after
                // this method returns.
                if (stream != null) {
                    return buildResponse(stream, resourceInfo);
                }
                StringBuilder logBuilder = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 202));
                logBuilder.append(url);
                logIfDebug(silent, TextBuilder.appendDecoded(new byte[0], 58, logBuilder));
                errorMessage = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 68)).append(resourceInfo.localFile).toString();
            } else {
                StringBuilder logBuilder = new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 68));
                logBuilder.append(resourceInfo.mimeType);
                logIfDebug(silent, TextBuilder.appendDecoded(new byte[0], 120, logBuilder));
                errorMessage = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 28)).append(resourceInfo.mimeType).append(NativeStringDecoder.decodeString(new byte[0], 32)).toString();
            }
            loadErrorInfo.msg = errorMessage;
            return null;
        }
    }

    /**
     * Builds six headers, three copied from responseHeader, one set to the MIME type and two
     * fixed, and passes an empty encoding. resourceInfo.status must be a code the Android
     * constructor accepts, or it throws IllegalArgumentException, which loadWebResource does not
     * catch around this call.
     */
    private static WebResourceResponse buildResponse(InputStream inputStream, ResourceInfo resourceInfo) {
        String mimeType = resourceInfo.mimeType;
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Base64DecryptKt.decryptBase64(new byte[0], 65), resourceInfo.responseHeader.firstHeaderValue);
        headers.put(NativeStringDecoder.decodeString(new byte[0], 226), NativeStringDecoder.decodeString(new byte[0], 82));
        headers.put(Base64DecryptKt.decryptBase64(new byte[0], 238), resourceInfo.responseHeader.secondHeaderValue);
        headers.put(Base64DecryptKt.decryptBase64(new byte[0], 30), mimeType);
        headers.put(NativeStringDecoder.decodeString(new byte[0], 224), resourceInfo.responseHeader.thirdHeaderValue);
        headers.put(NativeStringDecoder.decodeString(new byte[0], 255), NativeStringDecoder.decodeString(new byte[0], 66));
        return new WebResourceResponse(resourceInfo.mimeType, "", resourceInfo.status, Base64DecryptKt.decryptBase64(new byte[0], 100), headers, inputStream);
    }

    /**
     * A cached host whose path is absent falls through to rereading and reparsing the whole
     * manifest, so each unknown URL costs a full parse.
     */
    private static ResourceInfo loadResourceEntry(Context context, ApkInfo apkInfo, String url, WebViewLoadReporter.LoadErrorInfo loadErrorInfo) throws IOException, JSONException {
        InputStreamReader inputStreamReader;
        // Entries are stored under the hash of their manifest key and looked up by host + request path.
        String host = getHost2(apkInfo.packageName);
        ResourceInfo cachedEntry = !TextUtils.isEmpty(host) ? getEntry(buildCachePath(host, url)) : null;
        if (cachedEntry != null) {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return cachedEntry;
        }
        // The location depends on the APK signature; null means no usable location, and the caller
        // gets only the message.
        String directoryPath = WebViewFileUtils.getDirectoryPath(context, apkInfo.signature);
        if (directoryPath == null) {
            loadErrorInfo.msg = NativeStringDecoder.decodeString(new byte[0], 99);
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        File file = new File(directoryPath);
        if (!file.exists()) {
            loadErrorInfo.msg = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 11)).append(directoryPath).toString();
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        // The path is opened as a single file and read whole as the manifest JSON.
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            inputStreamReader = new InputStreamReader(fileInputStream);
            try {
                String content = StreamUtils.readString(inputStreamReader);
                // An empty file is reported rather than handed to JSONObject, which would throw on
                // empty input.
                if (TextUtils.isEmpty(content)) {
                    loadErrorInfo.msg = NativeStringDecoder.decodeString(new byte[0], 194);
                    IoUtils.closeQuietly(fileInputStream);
                    IoUtils.closeQuietly(inputStreamReader);
                    return null;
                }
                JSONObject manifest = new JSONObject(content);
                Iterator<String> keys = manifest.keys();
                // Each top-level key becomes one ResourceInfo; its value must be a JSON object or
                // getJSONObject throws.
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject entryJson = manifest.getJSONObject(key);
                    ResourceInfo resourceInfo = new ResourceInfo();
                    resourceInfo.parseJson(entryJson);
                    // host is overwritten on every iteration, so the host of the last key in
                    // iteration order is the one stored for the package.
                    resourceInfo.hashKey = Uri.parse(new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 241)).append(key).toString()).getHost();
                    host = resourceInfo.hashKey;
                    // The local file is the signature's file location, a fixed string, then the
                    // manifest key.
                    resourceInfo.localFile = WebViewFileUtils.getFileLocation(context, apkInfo.signature) + Base64DecryptKt.decryptBase64(new byte[0], 34) + key;
                    if (TextUtils.isEmpty(resourceInfo.mimeType)) {
                        // URLConnection guesses the type from the file name's extension and may
                        // return null for unknown extensions.
                        resourceInfo.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resourceInfo.localFile);
                    }
                    putEntry(key, resourceInfo);
                }
                // putHost ignores an empty host, so a manifest without keys caches nothing and the
                // next call reads the file again.
                putHost(apkInfo.packageName, host);
                // Same lookup as the fast path, now against the freshly filled map.
                ResourceInfo entry = getEntry(buildCachePath(host, url));
                IoUtils.closeQuietly(fileInputStream);
                IoUtils.closeQuietly(inputStreamReader);
                return entry;
            } catch (Throwable e) {
                IoUtils.closeQuietly(fileInputStream);
                IoUtils.closeQuietly(inputStreamReader);
                throw e;
            }
        } catch (Throwable outerError) {
            // The file stream may already have been closed by the inner handler; it is closed
            // again here before rethrowing.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly((Closeable) null);
            throw outerError;
        }
    }

    private static void putEntry(String key, ResourceInfo resourceInfo) {
        resourceEntries.put(String.valueOf(key.hashCode()), resourceInfo);
    }

    /**
     * Only the URL path is used, so query and fragment are dropped; host h and a URL with path
     * /p/q.js give h/p/q.js, which matches the manifest key h/p/q.js.
     */
    private static String buildCachePath(String host, String url) {
        return TextBuilder.newBuilder(host).append(Uri.parse(url).getPath()).toString();
    }

    private static void putHost(String key, String host) {
        // Empty hosts or keys are never stored, so a cached host is always non-empty.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(key)) {
            hostByKey.put(key, host);
        }
    }

    private static void logIfDebug(boolean silent, String message) {
        // Logs only when the caller did not ask for silence.
        if (!silent) {
            Log2.d(NativeStringDecoder.decodeString(new byte[0], 47), message);
        }
    }

    private static ResourceInfo getEntry(String path) {
        // Hashes the path exactly as putEntry hashes keys, so the two meet only when the strings
        // are equal or share a hashCode.
        return resourceEntries.get(String.valueOf(path.hashCode()));
    }

    private static String getHost2(String key) {
        // Null until a manifest for this package has been parsed with at least one key.
        return hostByKey.get(key);
    }
}
