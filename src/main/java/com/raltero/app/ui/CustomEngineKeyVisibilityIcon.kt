package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_vision_common.g9_2
import com.google.android.gms.internal.mlkit_vision_common.h9_2

/**
 * The icon follows showKey. A null contentDescription marks it as decorative for accessibility.
 */
@Composable
private fun CustomEngineKeyVisibilityIcon(showKey: State<Boolean>) {
    val icon = if (showKey.value) h9_2.b() else g9_2.b()
    Icon(imageVector = icon, contentDescription = null)
}
