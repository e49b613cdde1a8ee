package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.w8_2

/**
 * English counterpart of the Chinese icon: same 18dp size, but tinted with pouchTint() to tell
 * them apart.
 */
internal val WordDetailScreenLambda12: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = w8_2.b(),
        contentDescription = "朗读英文",
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = pouchTint()
    )
}
