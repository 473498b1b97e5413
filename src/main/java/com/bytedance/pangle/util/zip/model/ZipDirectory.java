/*
 * Holds a zip's central directory entries in order and drops those whose names are in a given set.
 */
package com.bytedance.pangle.util.zip.model;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** A zip's central directory: its entries in order. */
public final class ZipDirectory {
    public List<CentralDirectoryEntry> entries;

    public void removeEntries(Set<String> names) {
        for (Iterator<CentralDirectoryEntry> it = entries.iterator(); it.hasNext(); ) {
            // Removal goes through the iterator, so the list can change while it is walked and the
            // rest keep their order.
            if (names.contains(it.next().name)) {
                it.remove();
            }
        }
    }
}
