/*
 * Renders the body of the filter sheet as two radio groups. The first group picks a single member
 * or none, and the second picks one time range from every TimeRangeFilter entry. No choice is
 * stored here. Each tap calls the matching callback, and the checked state comes only from the
 * constructor values, so the caller must pass updated values back in before a tap shows.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class FilterBottomSheetContent(
    private val onMemberChange: (String?) -> Unit,
    private val memberNames: List<String>,
    private val selectedMember: String?,
    private val onTimeRangeChange: (TimeRangeFilter) -> Unit,
    private val timeRange: TimeRangeFilter
) {

    @Composable
    operator fun invoke() {
        Column {
            Text(
                "\u6309\u6210\u5458\u7b5b\u9009",
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
            // "All members" option: selecting it clears the member filter
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMemberChange(null) }
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row is checked only when selectedMember is null, and both the row and its
                // button report null.
                RadioButton(selected = selectedMember == null, onClick = { onMemberChange(null) })
                Text("\u5168\u90e8\u6210\u5458", fontSize = 14.sp)
            }
            // Names are compared by equality, so duplicate names give rows that are checked
            // together and report the same value. An empty list leaves only the null row.
            for (member in memberNames) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onMemberChange(member) }
                        .padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole row and its radio button fire the same callback, so tapping either
                    // one selects this member.
                    RadioButton(selected = selectedMember == member, onClick = { onMemberChange(member) })
                    Text(member, fontSize = 14.sp)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "\u6309\u65f6\u95f4\u7b5b\u9009",
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
            // Rows follow the enum's declaration order and show each entry's label. Exactly one
            // row is checked, because timeRange is never null.
            for (filter in TimeRangeFilter.entries) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onTimeRangeChange(filter) }
                        .padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = timeRange == filter, onClick = { onTimeRangeChange(filter) })
                    Text(filter.label, fontSize = 14.sp)
                }
            }
        }
    }
}
