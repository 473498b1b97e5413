package app.modules

import app.state.PageDelegate

/** The launch stage before the info provider starts one. */
class DefaultPageDelegate : PageDelegate
