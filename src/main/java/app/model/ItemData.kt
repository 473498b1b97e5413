package app.model

data class ItemData(
    var title: String = "",
    var prefix: String = "",
    var suffix: String = "",
) {
    /** The grid rows of this item: itself. */
    fun provideItems(): List<ItemData> = listOf(this)
}
