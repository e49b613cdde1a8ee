/*
 * Notification bell icon content declared with a BoxScope receiver, so it only fits slots typed as
 * BoxScope lambdas, although the body never uses the receiver.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val TaskScreenLambda5: @Composable BoxScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Notifications, contentDescription = "通知")
}
