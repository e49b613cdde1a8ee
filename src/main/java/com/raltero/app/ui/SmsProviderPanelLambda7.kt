package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Move-down icon. The 20dp size matches the move-up icon so both buttons line up.
 */
@Composable
internal fun SmsProviderPanelLambda7() {
    Icon(imageVector = androidx.camera.core.impl.utils.executor.h_2.q(), contentDescription = "下移", modifier = Modifier.size(20.dp))
}
