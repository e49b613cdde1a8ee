/*
 * Turns a per-stat key function into an index-based key lookup over a fixed list.
 */
package com.raltero.app.ui

import com.raltero.app.data.VisitStat

private class VisitStatKeys(
    private val key: (VisitStat) -> Any,
    private val items: List<VisitStat>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
