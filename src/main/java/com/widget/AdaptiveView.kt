/*
 * A blank view that acts as a status-bar spacer: its width follows the parent's measure spec,
 * while its height ignores heightMeasureSpec entirely.
 */
package com.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crash.window.WindowStyler

class AdaptiveView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

  // The height always matches the status bar height.
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // getDefaultSize uses the spec's size for AT_MOST and EXACTLY, and the suggested minimum width
    // otherwise.
    val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
    setMeasuredDimension(widthSize, WindowStyler.getStatusBarHeight(context))
  }
}
