/*
 * Back icon button for the top bar, showing adminStatsBackIcon. Its click runs an
 * AdminStatsNavigationAction built from the same three values. In the detail view that clears
 * userDetail, and otherwise it calls onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsNavigationIcon(
    private val isDetailView: Boolean,
    private val viewModel: AdminStatsViewModel,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = AdminStatsNavigationAction(isDetailView, viewModel, onBack), content = adminStatsBackIcon)
    }
}
