/*
 * A null collection or one of size zero counts as empty.
 */
package com.kwad.sdk.utils;

import java.util.Collection;

public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
