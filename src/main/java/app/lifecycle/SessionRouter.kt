package app.lifecycle

import app.ads.manager.LogReporter
import app.ads.manager.Logger2

/**
 * The router that the start hands to the ad facade (Navigator.setRouter). Stand-in: the ad engine
 * that loads a page (RequestJob over the ad core and the ad SDKs) is not in the build yet, so the
 * router answers each request as the facade's logging router does.
 */
class SessionRouter : Logger2 by LogReporter()
