/*
 * Tracks which ad templates are currently held by live objects, keyed by placement id and template
 * id. add registers an AdTemplateProvider under its template's key, and remove drops that key.
 * isCached lets LocalCacheStrategy skip cached records whose template is already in use. Values
 * are weak references, so an entry whose object has been collected stays in the map but counts as
 * not cached.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.strings.StringDecoder;
import shield.runtime.text.helpers.TextBuilder;

public class TemplateCache {
    private static volatile TemplateCache instance;
    /**
     * A concurrent map, so add, remove and isCached can run from different threads.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> templateRefs = new ConcurrentHashMap<>();

    /**
     * The key is the placement id, followed by text from TextBuilder, then the template id.
     */
    private static String buildKey(AdTemplate adTemplate) {
        long posId = AdTemplateHelper.getPosId(adTemplate);
        long templateId = AdTemplateHelper.getTemplateId(adTemplate);
        StringBuilder builder = new StringBuilder().append(posId);
        return TextBuilder.appendDecodedLong(new byte[]{-35}, 222, builder, templateId);
    }

    /**
     * A record matches an added object only if this key equals the one buildKey gives for the same
     * placement and template id.
     */
    private static String buildRecordKey(CacheRecord cacheRecord) {
        String posIdKey = cacheRecord.getPosIdKey();
        String templateId = cacheRecord.getTemplateId();
        StringBuilder builder = TextBuilder.newBuilder(posIdKey);
        return TextBuilder.appendDecodedString(new byte[]{}, 59, builder, templateId);
    }

    @NonNull
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    public final boolean isCached(CacheRecord cacheRecord) {
        String buildRecordKey = buildRecordKey(cacheRecord);
        String suffix = StringDecoder.decodeString(new byte[]{}, 96);
        TextBuilder.appendPair(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 226)), buildRecordKey, suffix);
        // The entry can vanish between containsKey and get, so a null reference is treated as not
        // cached, as is a cleared one.
        boolean containsKey = this.templateRefs.containsKey(buildRecordKey);
        if (!containsKey) {
            return false;
        }
        WeakReference<Object> weakReference = this.templateRefs.get(buildRecordKey);
        boolean z = (weakReference == null || weakReference.get() == null) ? false : true;
        if (z) {
            Log2.debug(StringDecoder.decodeString(new byte[]{}, 73), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 130)).append(weakReference.get()).toString());
        }
        return z;
    }

    public final void add(Object obj) {
        // Objects that are not an AdTemplateProvider are ignored, and a second object with the
        // same key replaces the first.
        if (obj instanceof AdTemplateProvider) {
            AdTemplate adTemplate = ((AdTemplateProvider) obj).getAdTemplate();
            String buildKey = buildKey(adTemplate);
            this.templateRefs.put(buildKey, new WeakReference<>(obj));
        }
    }

    /**
     * Rebuilds the key from the template, so it removes whichever object was last added for that
     * placement and template id.
     */
    public final void remove(AdTemplate adTemplate) {
        String buildKey = buildKey(adTemplate);
        this.templateRefs.remove(buildKey);
    }
}
