package app.ads.config3

/** The high-value ad settings' holder: its style entries are what [HighAdConfig.highAdStyle] lists. */
class HighAdSettings {
    /** One style entry of the high-value ad settings; it carries no fields that the app reads. */
    class HighAdStyle
}
