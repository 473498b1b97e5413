package app.list.diff

/** Told by AsyncDiffer when its adapter's current list has been replaced. */
interface OnCurrentListChangedListener<T> {
    fun onCurrentListChanged(previousList: List<T>?, currentList: List<T>)
}
