package app.sdk.records.filter.ads.model.entity

import app.records.filter.ScreenRequest

/** A placement event's request, under the name the event handlers use. */
typealias Ad = ScreenRequest
