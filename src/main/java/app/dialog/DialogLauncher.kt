package app.dialog

import androidx.fragment.app.FragmentManager
import app.ads.manager.Navigator
import app.consent.LaunchConditions
import app.crypto.strings.decryptBase64
import app.dialog.PromptDialogFragment.DialogArgs
import app.dialog.PromptDialogFragment.DialogCallback
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder

/**
 * Launcher for showing PromptDialogFragment dialogs
 */
object DialogLauncher {
    
    var enabled = false

    fun shouldShowDialog(): Boolean = enabled
    
    @JvmField
    val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 67)
    
    /**
     * Show dialog with callback returning EventType
     * 
     * @param config Dialog configuration
     * @param fragmentManager FragmentManager to use for showing dialog
     * @param callback Callback wrapped in a DialogCallback and handed to the dialog
     */
    fun showDialog(
        config: DialogArgs, 
        fragmentManager: FragmentManager,
        callback: ResultCallback<EventType>
    ) {
        val dialog = PromptDialogFragment.create(
            config, 
            DialogCallback(callback)
        )
        dialog.show(fragmentManager, decryptBase64(byteArrayOf(), 195) + config.pageKey)
    }
    
    /**
     * Show prompt with callback
     * Builds the dialog configuration and shows it through [showDialog]
     * 
     * @param privacyUrl First value of the dialog configuration
     * @param fragmentManager FragmentManager to use for showing dialog
     * @param callback Callback handed to the dialog
     * @param showPolicy Used for both flags of the dialog configuration
     */
    fun showPrompt(
        privacyUrl: String,
        fragmentManager: FragmentManager,
        showPolicy: Boolean = true,
        callback: ResultCallback<EventType>
    ) {
        val config = DialogArgs(privacyUrl, showPolicy, false, showPolicy)
        showDialog(config, fragmentManager, callback)
    }
    
    /**
     * Show dialog with a callback returning StateEvent
     * 
     * @param config Dialog configuration
     * @param fragmentManager FragmentManager to use for showing dialog
     * @param callback Callback to receive result as StateEvent
     */
    fun showDialogState(
        config: DialogArgs, 
        fragmentManager: FragmentManager,
        callback: ResultCallback<StateEvent<ScreenRequest>>
    ) {
        val dialog = PromptDialogFragment.create(config, callback)
        dialog.show(fragmentManager, decryptBase64(byteArrayOf(), 184) + config.pageKey)
    }
    
    /**
     * Show prompt with a callback returning StateEvent
     * Builds the dialog configuration and shows it through [showDialogState]
     * 
     * @param privacyUrl First value of the dialog configuration
     * @param fragmentManager FragmentManager to use for showing dialog
     * @param callback Callback to receive result as StateEvent
     * @param showPolicy Used for both flags of the dialog configuration
     */
    fun showPromptState(
        privacyUrl: String,
        fragmentManager: FragmentManager,
        showPolicy: Boolean = true,
        callback: ResultCallback<StateEvent<ScreenRequest>>
    ) {
        val config = DialogArgs(privacyUrl, showPolicy, false, showPolicy)
        showDialogState(config, fragmentManager, callback)
    }
    
    /**
     * Check if a page is available in Navigator
     * 
     * @param requestCode Request code to check
     * @return true if page exists
     */
    fun isPageAvailable(requestCode: String): Boolean {
        return Navigator.getInstance().hasPage(requestCode)
    }
    
    /**
     * Navigate directly to a page
     * For simple navigation without dialog
     * 
     * @param requestCode Request code for navigation
     * @param callback Optional callback for result
     */
    fun navigatePage(requestCode: String, callback: ResultCallback<StateEvent<ScreenRequest>>? = null) {
        if (callback != null) {
            Navigator.getInstance().navigateWithCallback(requestCode, callback)
        } else {
            Navigator.getInstance().navigateQuietly(requestCode)
        }
    }

    fun showPromptFlagged(
        privacyUrl: String,
        fragmentManager: FragmentManager,
        showPolicy: Boolean = true,
        isForced: Boolean = true,
        callback: ResultCallback<StateEvent<ScreenRequest>>
    ) {
        val config = DialogArgs(privacyUrl, showPolicy, false, isForced)
        showDialogState(config, fragmentManager, callback)
    }
    
    fun showPromptIfAvailable(
        privacyUrl: String,
        fragmentManager: FragmentManager,
        showPolicy: Boolean = true,
        callback: ResultCallback<EventType>
    ) {
        // Reports a result right away instead of showing the dialog
        if (LaunchConditions.isFeatureEnabled()) {
            callback.accept(EventType.PASSED)
            return
        }
        
        val config = DialogArgs(privacyUrl, showPolicy, false, showPolicy)
        showDialog(config, fragmentManager, callback)
    }
}
