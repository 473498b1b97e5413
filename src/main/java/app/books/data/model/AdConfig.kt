/*
 * Holds one ad entry as mutable text fields plus an optional chapter list; every default is empty
 * text or null, so a no-argument instance can be built.
 */
package app.books.data.model

import app.books.model.NamedCount

/**
 * As a data class, equality, hashing and copy cover all seventeen properties, so changing one
 * alters the hash of a stored instance.
 */
data class AdConfig(
    var primaryKey: String = "",
    var title: String = "",
    var subtitle: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var description: String = "",
    var category: String = "",
    var language: String = "",
    var region: String = "",
    var author: String = "",
    var publisher: String = "",
    var chapters: List<NamedCount>? = null,
    var releaseDate: String = "",
    var rating: String = "",
    var status: String = "",
    var notes: String = "",
    var extraInfo: String = ""
)
