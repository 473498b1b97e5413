package app.reader.model

/** The settings of the placement that an [Ad] was loaded for. */
class AdConfig
