package app.ui.model

/** One entry of a [Report]'s detail list (its users read only the list's report times). */
class ReportItem
