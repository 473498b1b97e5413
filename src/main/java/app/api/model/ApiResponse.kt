package app.api.model

/** A reply of the config service. */
class ApiResponse(val description: String?)
