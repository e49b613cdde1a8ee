/*
 * Turns a per-record content-type function into an index-based lookup over a fixed list of
 * records.
 */
package com.raltero.app.ui

import com.raltero.app.data.VisitRecord

private class VisitRecordContentTypes(
    private val contentType: (VisitRecord) -> Any?,
    private val items: List<VisitRecord>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
