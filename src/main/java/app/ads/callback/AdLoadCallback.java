/*
 * Declares a no-argument onLoad callback and a string-taking onResult callback.
 */
package app.ads.callback;

public interface AdLoadCallback {
    void onLoad();
    void onResult(String loadResult);

}
