package app.news.card

/** The page loader that `FontSettings` holds. */
interface PageLoader
