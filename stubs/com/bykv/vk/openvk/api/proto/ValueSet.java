// Stands in for com.bykv.vk.openvk.api.proto.ValueSet of the Pangle ad SDK (closed, not served): the
// values of an event that the SDK hands to a bridge, by index.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int index);

    long longValue(int index);

    float floatValue(int index);

    boolean booleanValue(int index);

    <T> T objectValue(int index, Class<T> type);
}
