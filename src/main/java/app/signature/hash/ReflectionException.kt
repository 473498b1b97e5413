package app.signature.hash

/** Thrown when a reflective call (app.reflect.Ad) fails. */
class ReflectionException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
