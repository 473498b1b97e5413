/*
 * Declares one callback receiving a HashMap from String keys to Integer values.
 */
package app.ads.callback;

import java.util.HashMap;

public interface MapCallback {
    void onResult(HashMap<String, Integer> data);
}
