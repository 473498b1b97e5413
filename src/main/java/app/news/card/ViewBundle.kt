package app.news.card

import android.view.View

/** A card's views as a content SDK takes them for interaction: the card's root, its clickable views and its creative views. */
class ViewBundle(val view: View, val texts: List<View>, val images: List<View>) {

    val host: View get() = view

    val targets: List<View> get() = texts

    val views: List<View> get() = texts

    val extras: List<View> get() = images
}
