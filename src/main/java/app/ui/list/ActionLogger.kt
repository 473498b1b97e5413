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

/** A page of text rows: the subclass gives its binding, its list and its rows, whose texts are loaded and shown in order. */
abstract class ActionLogger : Fragment() {
    /** A row of the page. */
    abstract class REQUEST_CODE {
        abstract suspend fun getDisplayText(): CharSequence
    }

    /** A row named by its key. */
    abstract class AdConfig(key: String) : REQUEST_CODE()

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun loadItems(): ArrayList<REQUEST_CODE>

    fun addItem(list: ArrayList<REQUEST_CODE>, item: REQUEST_CODE) {
        list.add(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        viewLifecycleOwner.lifecycleScope.launch {
            list.adapter = TextRows(loadItems().map { it.getDisplayText() })
        }
    }

    private class TextRows(private val texts: List<CharSequence>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = texts[position]
        }

        override fun getItemCount(): Int = texts.size
    }
}
