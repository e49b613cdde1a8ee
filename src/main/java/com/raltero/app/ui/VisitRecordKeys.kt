/*
 * Turns a per-record key function into an index-based key lookup over a fixed list.
 */
package com.raltero.app.ui

import com.raltero.app.data.VisitRecord

private class VisitRecordKeys(
    private val key: (VisitRecord) -> Any,
    private val items: List<VisitRecord>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
