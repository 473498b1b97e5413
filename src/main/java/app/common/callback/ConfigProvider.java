package app.common.callback;

/** The app's identity and credentials as a config source gives them (EmptyAppConfig gives none). */
public interface ConfigProvider {
    String getAppName();

    String getAppId();

    String getAppKey();

    String getChannel();

    String getOaid();

    String getVersion();

    String getDeviceId();

    String getToken();

    String getSecret();

    String getSdkVersion();

    String getUserId();
}
