/*
 * Maps a list index to a content type by applying the lambda to that item.
 */
package com.raltero.app.ui

internal class AdminStatsListViewContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) {
    operator fun invoke(it: Int) = contentType(items[it])
}
