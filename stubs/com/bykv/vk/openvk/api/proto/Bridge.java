// Stands in for com.bykv.vk.openvk.api.proto.Bridge of the Pangle ad SDK (closed, not served): the call
// interface through which the SDK hands an event (an id and its values) to a listener's bridge.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
