/*
 * Draws the heading for the subordinate visit records section, preceded by a small vertical gap,
 * with the record count taken from a State-held list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.VisitRecord

internal class SubordinateVisitsHeader(
    private val subordinateVisits: State<List<VisitRecord>>,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(4.dp))
        // Reading subordinateVisits.value here makes the heading recompose when the list changes;
        // an empty list shows a count of 0.
        sectionTitle(
            title = "下级拜访记录 (${subordinateVisits.value.size})",
            icon = Icons.AutoMirrored.Filled.List,
        )
    }
}
