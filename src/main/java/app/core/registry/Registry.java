/*
 * Abstract base for loaders that fill caller-supplied maps with RequestInfo entries. Subclasses
 * implement load and use the two put helpers, which create a concurrent inner collection the first
 * time an outer key is used.
 */
package app.core.registry;

import androidx.annotation.RestrictTo;

import com.oh.xbt.StringDecoder;

import app.common.BaseBindingFragment.StringDecoder.ByteStringDecoder;
import app.request.RequestInfo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public abstract class Registry {

    public abstract void load(Map<?, ?> map);

    public void put(String key, RequestInfo entry, Map<String, Map<String, RequestInfo>> entry2) {
        // All string keys go under one fixed outer key rather than under the key argument, so they
        // share a single inner map and a repeated key replaces the earlier entry.
        Map<String, RequestInfo> innerMap = entry2.get(StringDecoder.decode(new byte[]{}, 39));
        if (innerMap == null) {
            innerMap = new ConcurrentHashMap<>();
            entry2.put(StringDecoder.decode(new byte[]{}, 39), innerMap);
        }
        innerMap.put(key, entry);
    }

    public void put(Class<?> key, RequestInfo entry, Map<Class<?>, Set<RequestInfo>> entry2) {
        Set<RequestInfo> innerSet = entry2.get(key);
        if (innerSet == null) {
            // Backed by a ConcurrentHashMap, so entries that are equal are stored once and a null
            // entry is rejected.
            innerSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
            entry2.put(key, innerSet);
        }
        innerSet.add(entry);
    }
}
