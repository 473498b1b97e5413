package ad.manager.core;

/**
 * Hears each ad SDK's init result (success, SDK code), given to {@link AdManager#setADInitListener}.
 */
public interface EventCallback {
    void onResult(boolean success, String code);
}
