package ui.model

/** An item of a list page. */
interface ListItem
