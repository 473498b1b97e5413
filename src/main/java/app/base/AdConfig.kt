package app.base

/** The view model of the screens that show a placement's page. */
class AdConfig : BaseViewModel()
