package app.model

data class ItemData(
    var title: String = "",
    var prefix: String = "",
    var suffix: String = "",
)
