package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

/**
 * Top bar for the task screen. Its state objects are shared with the screen, so writes here drive
 * the panel and dialog there.
 */
internal class TaskScreenTopBar(private val onBack: () -> Unit, private val isAdmin: Boolean, private val viewModel: TaskViewModel, private val showNotifications: MutableState<Boolean>, private val unreadCount: State<Int>, private val showCreateDialog: MutableState<Boolean>) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        val title: @Composable () -> Unit = { Text("任务派发", fontWeight = FontWeight.Bold) }
        val navigationIcon: @Composable () -> Unit = {
            IconButton(onClick = onBack, content = TaskScreenLambda4)
        }
        val actions: @Composable RowScope.() -> Unit = {
            IconButton(onClick = {
                showNotifications.value = true
                val orgId: String = OrganizationManager.getCurrentOrgId()
                if (orgId.length > 0) {
                    // The panel flag is set before this check, so the panel opens even when an
                    // empty org id skips the fetch.
                    viewModel.loadNotifications(orgId)
                }
            }) {
                // No badge when the count is zero or below. For example, 5 shows "5" and exactly
                // 100 already shows "99+".
                BadgedBox(badge = {
                    if (unreadCount.value > 0) {
                        Badge {
                            // Counts above 99 are shown as "99+"
                            Text(text = if (unreadCount.value > 99) "99+" else unreadCount.value.toString(), fontSize = 9.sp)
                        }
                    }
                }, content = TaskScreenLambda5)
            }
            if (isAdmin) {
                // The create action exists only for admins, so non-admins cannot open the create
                // dialog from here.
                IconButton(onClick = { showCreateDialog.value = true }, content = TaskScreenLambda6)
            }
        }
        // Title, navigation and action icons all use white on the primary container.
        val containerColor = MaterialTheme.colorScheme.primary
        val contentColor = Color.White
        TopAppBar(
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                navigationIconContentColor = contentColor,
                titleContentColor = contentColor,
                actionIconContentColor = contentColor
            )
        )
    }
}
