package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.w8_2

/**
 * Delete icon ("删除"). The error tint marks the action as destructive, unlike the untinted edit
 * icon.
 */
internal val PlanManagementScreenLambda15: @Composable () -> Unit = {
                Icon(w8_2.a(), "删除", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
}
