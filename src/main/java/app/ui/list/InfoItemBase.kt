/*
 * Builds a one-column list page from rows that a subclass supplies. onCreateView inflates the
 * subclass's binding and returns its root. onViewCreated then takes the subclass's list view,
 * gives it a vertical linear layout and, in a coroutine, calls getItems, works out each TextItem's
 * text and hands the title-text pairs to a private adapter. The adapter is set only after every
 * row's text is ready, so the list shows nothing until then.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * A list page of rows ([Item]; a [TextItem] works out its text when shown): the subclass gives the
 * binding, its list view and the rows, which [getItems] makes once the view is created.
 */
abstract class InfoItemBase : Fragment() {

    open class Item(val title: CharSequence)

    abstract class TextItem(title: CharSequence) : Item(title) {
        abstract suspend fun getText(): CharSequence
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun getItems(): ArrayList<Item>

    fun addItem(list: ArrayList<Item>, item: Item) {
        list.add(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(requireContext())
        // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed and no adapter is set on a destroyed list.
        viewLifecycleOwner.lifecycleScope.launch {
            // Rows are worked out one at a time in list order. A plain Item gets an empty second
            // line, and each TextItem's getText finishes before the next row starts.
            val rows = getItems().map { it.title to ((it as? TextItem)?.getText() ?: "") }
            list.adapter = RowAdapter(rows)
        }
    }

    private class RowAdapter(private val rows: List<Pair<CharSequence, CharSequence>>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = rows[position].second
        }

        override fun getItemCount(): Int = rows.size
    }
}
