/*
 * IllegalStateException that also carries a numeric code and a key.
 */
package app.analytics.report

class ConfigException(
    message: String?,
    val code: Int,
    val key: String,
) : IllegalStateException(message)
