package app.push.launcher

import app.fragment.LaunchHandler

/** The launch handler of the app: launches from notifications resolve as the default ones. */
class NotificationHandler : LaunchHandler.DefaultLaunchHandler()
