/*
 * Exposes a per-class map whose values are int-keyed SparseArray tables.
 */
package app.registry;

import android.util.SparseArray;

import java.util.HashMap;

public interface ComponentCache {
    HashMap<Class, SparseArray<Object>> getMap();
}
