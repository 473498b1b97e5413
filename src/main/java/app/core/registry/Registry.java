package app.core.registry;

import androidx.annotation.RestrictTo;

import com.oh.xbt.StringDecoder;

import app.common.BaseBindingFragment.StringDecoder.ByteStringDecoder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public abstract class Registry {

    public abstract void load(Map<?, ?> map);

    public void put(String key, RegistryEntry entry, Map<String, Map<String, RegistryEntry>> entry2) {
        Map<String, RegistryEntry> innerMap = entry2.get(StringDecoder.decode(new byte[]{}, 39));
        if (innerMap == null) {
            innerMap = new ConcurrentHashMap<>();
            entry2.put(ByteStringDecoder.decode(new byte[]{}, 207), innerMap);
        }
        innerMap.put(key, entry);
    }

    public void put(Class<?> key, RegistryEntry entry, Map<Class<?>, Set<RegistryEntry>> entry2) {
        Set<RegistryEntry> innerSet = entry2.get(key);
        if (innerSet == null) {
            innerSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
            entry2.put(key, innerSet);
        }
        innerSet.add(entry);
    }
}
