/*
 * Holds one notification and its click callback, and invoke renders NotificationCard with exactly
 * those two values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.NotificationItem

internal class NotificationCardLambda2(
    private val notif: NotificationItem,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NotificationCard(notif = notif, onClick = onClick)
    }
}
