package app.bootstrap.data.remote

/** One entry of the server's paged list: its title. */
data class WorkEntity(val title: String = "")
