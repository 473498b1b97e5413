package app.channel

/** The app's distribution channels by their code (`AppShareHelper.versionCode`), for the menu's channel label. */
enum class ChannelType(val code: Int) {
    ALPHA(1),
    BETA(2),
    GAMMA(3),
    DELTA(4),
    EPSILON(5),
    ZETA(6),
    ETA(7),
    THETA(8),
    IOTA(9),
    KAPPA(10)
}
