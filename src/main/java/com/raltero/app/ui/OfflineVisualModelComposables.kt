package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holder built once at class load. offlineVisualModelContentN is lambda N of the screen, so every
 * reader of a field shares one object.
 */
object OfflineVisualModelComposables {
    val offlineVisualModelContent1: @Composable () -> Unit = OfflineVisualModelScreenLambda1
    val offlineVisualModelContent2: @Composable () -> Unit = OfflineVisualModelScreenLambda2
    val offlineVisualModelContent3: @Composable RowScope.() -> Unit = OfflineVisualModelScreenLambda3
}
