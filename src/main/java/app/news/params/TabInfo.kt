package app.news.params

/** The tab that ParamsBuilder keeps as current (its getTab/setTab). */
class TabInfo
