package app.ui.click2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.packageinfo.ThemeColors as ColorSetHolder
import app.ui.content.ContentFragment

class FragmentClickListener(@JvmField val fragment: ContentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // The host activity has to be an AppCompatActivity; the click does nothing else
            requireActivity() as AppCompatActivity
            ColorSetHolder
        }
    }
}
