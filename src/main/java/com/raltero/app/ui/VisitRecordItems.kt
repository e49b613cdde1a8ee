/*
 * Renders the visit record at a given index with VisitRecordItem; the index must lie within items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.VisitRecord

private class VisitRecordItems(
    private val items: List<VisitRecord>,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        VisitRecordItem(items[index])
    }
}
