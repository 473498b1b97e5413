package network

/** An error answer of a server API: its error code and message. */
class ApiException(val errorCode: Int, message: String?) : Exception(message)
