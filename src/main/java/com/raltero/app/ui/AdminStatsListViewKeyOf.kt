/*
 * Maps a list index to a key by applying the lambda to that item.
 */
package com.raltero.app.ui

internal class AdminStatsListViewKeyOf(private val key: (Any?) -> Any, private val items: List<Any?>) {
    operator fun invoke(it: Int) = key(items[it])
}
