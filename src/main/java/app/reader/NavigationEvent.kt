package app.reader

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest

/** An event of a placement request, as its listeners get it. */
typealias NavigationEvent = StateEvent<ScreenRequest>
