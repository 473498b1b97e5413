/*
 * Hosts fragments under a data-bound toolbar layout and mirrors activity titles onto that toolbar.
 * setupContent must run before getContainerId or either setTitle override, since all of them read
 * the lateinit binding and would throw if it were unset. The toolbar's navigation icon routes to
 * the normal back handling.
 */
package com.ads

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.common.databinding.LayoutBinding
import app.crash.window.WindowStyler
import com.dlsj.mfwfyjl.R
import com.dranevia.FragmentHostActivity

class ToolbarActivity : FragmentHostActivity() {
  private lateinit var binding: LayoutBinding

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar)
    WindowStyler.setTransparentBars(window)

    binding.appBar.toolbar.setNavigationOnClickListener(::onNavigateBack)
  }

  private fun onNavigateBack(@Suppress("UNUSED_PARAMETER") v: View) {
    onBackPressed()
  }

  override fun getContainerId(): Int {
    return binding.container.id
  }

  override fun setTitle(titleId: Int) {
    // Calling super first keeps the activity's own title in step with the toolbar's.
    super.setTitle(titleId)
    binding.appBar.toolbar.setTitle(titleId)
  }

  override fun setTitle(title: CharSequence?) {
    super.setTitle(title)
    binding.appBar.toolbar.setTitle(title)
  }
}
