/*
 * Draws a filter summary row with a filter icon, then one removable chip for each active filter,
 * then a button that clears all filters. Clicking a chip only runs that chip's clear callback, so
 * the caller must update selectedMember or timeRange before the chip disappears on the next
 * composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class FilterBarContent(private val selectedMember: String?, private val onClearMember: Function0<Unit>, private val timeRange: TimeRangeFilter, private val onClearTimeRange: Function0<Unit>, private val onClearAll: Function0<Unit>) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.FilterList, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(6.dp))
            // The member chip appears only when a member is selected. A null value means there is
            // no member filter.
            if (selectedMember != null) {
                FilterChip(selected = true, onClick = onClearMember, label = { Text(selectedMember, fontSize = 12.sp) }, trailingIcon = { Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(14.dp)) })
                Spacer(Modifier.width(6.dp))
            }
            // TimeRangeFilter.ALL counts as no time filter. Any other value adds a chip showing
            // that value's label.
            if (timeRange != TimeRangeFilter.ALL) {
                FilterChip(selected = true, onClick = onClearTimeRange, label = { Text(timeRange.label, fontSize = 12.sp) }, trailingIcon = { Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(14.dp)) })
                Spacer(Modifier.width(6.dp))
            }
            // The clear-all button is always shown, even when no chip is present. Its text is a
            // literal string, not a string resource.
            TextButton(onClick = onClearAll) { Text("清除全部", fontSize = 12.sp) }
        }
    }
}
