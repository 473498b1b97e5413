/*
 * Fills an info list screen with rows built from key and label pairs that SystemInfo produces.
 * createBinding inflates the layout and stores the binding, which getRecyclerView and
 * onActivityCreated then read, so createBinding must run before either of them. getItems turns
 * each pair into an AppItem and adds it to the result through addItem.
 */
package app.ui.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.crypto.strings.decryptBase64
import app.databinding.AppListBinding
import app.widget.info.SystemInfo
import com.m.codec.NativeStringDecoder

class AppListFragment : InfoItemBase() {

    private lateinit var binding: AppListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AppListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 176))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * getText returns the label given at construction unchanged, while the key is passed to the
     * TextItem base.
     */
    class AppItem(private val context: Context, val key: String, val label: String) : InfoItemBase.TextItem(key) {
        override suspend fun getText(): CharSequence {
            return label
        }
    }

    override suspend fun getItems(): ArrayList<Item> {
        val result = ArrayList<Item>()
        // requireContext throws if the fragment is not attached, so getItems must run while it is
        // attached.
        for ((first, second) in SystemInfo.buildInfoList(requireContext())) {
            addItem(result, AppItem(requireContext(), first, second))
        }
        return result
    }

    companion object {
        @JvmField
        val TAG: String = decryptBase64(byteArrayOf(), 225)

        @JvmStatic
        fun newInstance(): AppListFragment {
            val args = Bundle()
            val fragment = AppListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
