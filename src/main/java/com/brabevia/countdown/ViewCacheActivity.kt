package com.brabevia.countdown

import android.os.Bundle
import app.crash.window.WindowStyler
import com.countdown.BaseViewActivity

/**
 * Activity that applies the shared window style.
 */
class ViewCacheActivity : BaseViewActivity() {

    override fun initWindow(savedInstanceState: Bundle?) {
        // Apply the window style.
        WindowStyler.setImmersiveMode(window)
    }
}
