package app.info.device

import app.state.PageDelegate

/** The launch stage that the device info provider starts. */
class AdReporter : PageDelegate
