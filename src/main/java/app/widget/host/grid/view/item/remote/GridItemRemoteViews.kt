package app.widget.host.grid.view.item.remote

import android.content.Intent
import android.widget.RemoteViews
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.news.card.NewsCard
import com.dlsj.mfwfyjl.R

/** One cell of the widget's grid: the card's hot word; a tap fills the grid's template intent with that word. */
class GridItemRemoteViews : RemoteViews(AppContext.instance.context.packageName, R.layout.widget_grid_item) {

    fun bind(position: Int, item: NewsCard?, appWidgetId: Int) {
        val word = item?.hotWord.orEmpty()
        setTextViewText(R.id.widget_grid_word, word)
        // The list page's host (com.brabevia.host.FragmentHostActivity) reads the word under this key
        setOnClickFillInIntent(R.id.widget_grid_word, Intent().putExtra(decryptBase64(byteArrayOf(), 223), word))
    }
}
