package app.platform.common.base.util.logging

/** Builds log endpoints, each named by a tag. */
object Logger2 {

    fun buildEndpoint(tag: String): Endpoint = Endpoint(tag)

    class Endpoint(val tag: String)
}
