package app.ui.util

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

/** Shows this text in a short toast. */
fun String.showToast() = android.widget.Toast.makeText(app.core2.AppGlobals.application, this, android.widget.Toast.LENGTH_SHORT).show()
