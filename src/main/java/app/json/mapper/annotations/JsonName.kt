package app.json.mapper.annotations

/** The JSON name of a field of the server's config. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonName(val value: String)
