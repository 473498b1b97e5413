/*
 * Fills one list row per KeyPair record. The record's slot is treated as a UID and resolved
 * through PackageManager to its first package, whose icon and label fill the row. A record with no
 * package gets a fixed drawable and a decoded label instead. The size text shows readTimestamp's
 * value run through SizeFormatter.
 */
package app.apps.list.adapter

import android.content.pm.PackageManager
import app.network.usage.KeyPair
import app.network.usage.SizeFormatter
import app.apps.list.usage.databinding.AppItemBinding
import app.crypto.strings.codec.impl.StringCipher
import app.ui.adapter.RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

class AppListAdapter :
    RecyclerAdapter(R.layout.vc_) {

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        item as KeyPair
        (holder as BaseDataBindingHolder<*>).dataBinding?.run {
            this as AppItemBinding
            val pm: PackageManager = root.context.packageManager

            val pkg: String = item.slot
                .let { uid -> pm.getPackagesForUid(uid)?.get(0) }
                .orEmpty()

            // The empty-name branch avoids calling getApplicationInfo with no package name.
            if (pkg.isEmpty()) {
                icon.setImageResource(R.drawable.r16)
                label.text = StringCipher.decryptBase64(byteArrayOf(), 36)
            } else {
                val info = pm.getApplicationInfo(pkg, 0)
                icon.setImageDrawable(info.loadIcon(pm))
                label.text = info.loadLabel(pm)
            }

            size.text = SizeFormatter.format(item.readTimestamp())
        }
    }
}
