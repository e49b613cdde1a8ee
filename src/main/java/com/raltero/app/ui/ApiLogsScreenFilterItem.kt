/*
 * Draws the API-log filter row and writes user choices straight into three shared MutableState
 * holders. Day chips set selectedDays, and an optional toggle flips showOrgLogs between
 * organization and personal logs. Because these are state objects, each write recomposes this row
 * and is seen by any other code holding the same instances. The toggle is drawn only when orgId is
 * non-empty, so the org id has to be loaded before the user can switch to organization logs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Person

/** 筛选行 */
internal class ApiLogsScreenFilterItem(
    private val selectedDays: MutableState<Int>,
    private val orgId: MutableState<String>,
    private val showOrgLogs: MutableState<Boolean>
) {
    /**
     * The opt-in covers the experimental Material3 APIs used in this row, such as FilterChip.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The periods are fixed at 7, 30 and 90. A chip is selected only when selectedDays
            // equals its number, so a value such as 14 leaves all three unselected. The label
            // appends 天, so 30 shows as "30天".
            listOf(7, 30, 90).forEach { day ->
                ScreenComposables.TimePeriodChip(
                    label = "${day}天",
                    onClick = { selectedDays.value = day },
                    selected = selectedDays.value == day
                )
            }
            // The weighted spacer takes the leftover width, which pushes the org toggle to the
            // right end of the row.
            Spacer(Modifier.weight(1f))
            // While orgId is empty the toggle is hidden and showOrgLogs keeps its old value, so an
            // earlier true stays true.
            if (orgId.value.isNotEmpty()) {
                // A click inverts showOrgLogs. When true the chip shows 组织日志 with the Business
                // icon, and when false it shows 个人日志 with the Person icon.
                FilterChip(
                    selected = showOrgLogs.value,
                    onClick = { showOrgLogs.value = !showOrgLogs.value },
                    label = {
                        Text(if (showOrgLogs.value) "组织日志" else "个人日志", fontSize = 12.sp)
                    },
                    leadingIcon = {
                        Icon(if (showOrgLogs.value) Icons.Filled.Business else Icons.Filled.Person, null, Modifier.size(14.dp))
                    },
                )
            }
        }
    }
}
