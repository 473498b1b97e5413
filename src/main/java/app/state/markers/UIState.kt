package app.state.markers

/** Load state of a page: loading ([DefaultState]), done ([EmptyState]) or failed with a message ([TextState]). */
interface UIState

class DefaultState private constructor() : UIState {
    companion object {
        @JvmField
        val INSTANCE = DefaultState()
    }
}

class EmptyState private constructor() : UIState {
    companion object {
        @JvmField
        val INSTANCE = EmptyState()
    }
}

class TextState(val text: String?) : UIState
