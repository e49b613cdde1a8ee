package com.raltero.app.ui

// Maps an index to the key of the item at that position
class LazyKeyProxy<T>(val key: (T) -> Any, val items: List<T>) : (Int) -> Any {
    /**
     * Indexes the list captured at construction. An index outside that list throws
     * IndexOutOfBoundsException.
     */
    override operator fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
