/*
 * Promotion-center top app bar on the surface color, combining a title, a back button that calls
 * onBack, and actions for unread notifications.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.billing.NotificationItem
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionTopBar(
    onBack: () -> Unit,
    notifications: State<List<NotificationItem>>,
    scope: CoroutineScope
) {
    TopAppBar(
        title = { PromotionCenterComposable1() },
        navigationIcon = { PromotionBackButton(onBack) },
        actions = { PromotionTopBarActions(notifications, scope) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    )
}
