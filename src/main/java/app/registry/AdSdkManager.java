package app.registry;

/** The ad SDK's manager module that ComponentHolder holds. */
public interface AdSdkManager {
}
