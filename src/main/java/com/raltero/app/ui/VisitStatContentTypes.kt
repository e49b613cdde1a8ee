/*
 * Turns a per-stat content-type function into an index-based lookup over a fixed list of stats.
 */
package com.raltero.app.ui

import com.raltero.app.data.VisitStat

private class VisitStatContentTypes(
    private val contentType: (VisitStat) -> Any?,
    private val items: List<VisitStat>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
