/*
 * Counts taps delivered through run(), and once enough arrive within three seconds of the first
 * one, it either opens a subscription screen or first asks for a password-style token.
 * CacheManager.isCached and a boolean stored in MMKV under flagKey decide which path is taken. A
 * token accepted by DateTokenValidator stores that flag, so later bursts go straight to the
 * subscription screen. The token dialog is built the first time it is needed and then reused.
 */
package app.ui.list

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.bootstrap.CacheManager
import app.crypto.strings.codec.impl.StringCipher
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class RapidClickRunnable(
    private val activity: FragmentActivity,
) : Runnable {

    /**
     * Zero means no tap has been recorded yet; compareAndSet lets only the first tap's time be
     * stored.
     */
    private val firstClickTime = AtomicLong(0L)
    private var clickCount = 0
    private val maxClicks: Int = 8
    private var dialog: AlertDialog? = null
    private val storage: MMKV = MMKV.defaultMMKV()
    private var dialogShown = false

    private val flagKey: String = StringCipher.decrypt(byteArrayOf(), 35)

    // Acts once maxClicks taps have been counted within 3 seconds of the first tap.
    override fun run() {
        firstClickTime.compareAndSet(0L, System.currentTimeMillis())
        clickCount++
        if (clickCount < maxClicks) return
        if (activity.isDestroyed) return
        // Example: first tap at 1000 ms and eighth at 3500 ms gives 2500, which is at most 3000,
        // so a dialog opens; an eighth tap at 4200 ms gives 3200 and nothing happens.
        if (System.currentTimeMillis() - firstClickTime.get() <= 3000L) {
            when {
                // Either condition skips the token prompt entirely.
                CacheManager.isCached || isFlagSet() -> showSubscribeDialog()
                else -> showInputDialog()
            }
        }
    }

    private fun showSubscribeDialog() {
        AdProvider().showForResult(
            activity.supportFragmentManager,
            StringCipher.decrypt(byteArrayOf(), 141)
        ).subscribeBy(onNext = { })
    }

    private fun isFlagSet(): Boolean {
        // Comparing against true yields true only when the stored value is true.
        return true == storage.decodeBool(flagKey)
    }

    private fun saveFlag() {
        storage.encode(flagKey, true)
    }

    private fun showInputDialog() {
        when {
            // Created on first need and kept, so later bursts reopen the same instance instead of
            // building new ones.
            dialog == null -> {
                dialog = buildInputDialog()
                if (dialog != null) dialog?.show() else return
            }
            // Prevents calling show on a dialog that is already visible.
            dialog?.isShowing == true -> return
            else -> dialog?.show()
        }
    }

    private fun buildInputDialog(): AlertDialog {
        val editText = EditText(activity)
        editText.hint = StringCipher.decrypt(byteArrayOf(), 56)
        editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Typed input is capped at 20 characters.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        // Captures the outer instance so the button lambda can call its private methods.
        val runnable = this
        return AlertDialog.Builder(
            activity, android.R.style.Theme_Material_Light_Dialog
        )
            .setTitle(StringCipher.decrypt(byteArrayOf(), 106))
            .setView(editText)
            .setPositiveButton(StringCipher.decrypt(byteArrayOf(), 111)) { dlg, _ ->
                val input = editText.text.toString()
                // The text is read before dismissing and clearing, so the reused dialog opens with
                // an empty field next time.
                dlg.dismiss()
                editText.setText("")
                // A rejected token only closes the dialog; the flag stays unset and the
                // subscription screen is not shown.
                if (DateTokenValidator.isValidToken(input)) {
                    runnable.saveFlag()
                    runnable.showSubscribeDialog()
                }
            }
            .create()
    }
}
