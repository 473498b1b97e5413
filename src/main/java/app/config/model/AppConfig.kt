package app.config.model

/** A background drawable's settings: its shape (`width`, a GradientDrawable shape), colour (`height`) and corner radius (`scale`). */
class AppConfig {
    var width: Int = 0
    var height: Int = 0
    var scale: Float = 0f
}
