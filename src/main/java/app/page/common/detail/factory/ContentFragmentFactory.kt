package app.page.common.detail.factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Makes the detail page of a text content: its summary, the content and a footer. */
object ContentFragmentFactory {

    data class Params(val summaryText: String, val contentText: String, val footerText: String)

    @JvmStatic
    fun newFragment(context: Context, params: Params): Fragment = ContentTextFragment().apply {
        arguments = Bundle().apply {
            putString(ContentTextFragment.SUMMARY, params.summaryText)
            putString(ContentTextFragment.CONTENT, params.contentText)
            putString(ContentTextFragment.FOOTER, params.footerText)
        }
    }
}

/** The detail page that [ContentFragmentFactory] makes: the summary, the content and the footer, one under another. */
class ContentTextFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for (key in listOf(SUMMARY, CONTENT, FOOTER)) {
            page.addView(TextView(inflater.context).apply { text = arguments?.getString(key).orEmpty() })
        }
        return page
    }

    companion object {
        const val SUMMARY = "summary"
        const val CONTENT = "content"
        const val FOOTER = "footer"
    }
}
