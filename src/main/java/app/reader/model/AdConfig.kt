package app.reader.model

/** The settings of the placement that an [Ad] was loaded for. */
class AdConfig {
    /** The placement's kind as the lists read it (4: a product card). */
    var timeoutValue = 0
}
