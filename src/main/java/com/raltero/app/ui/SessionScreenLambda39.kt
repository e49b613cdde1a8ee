package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * This is icon-only, so the content description is its only accessible label. It has a fixed tint.
 */
internal val SessionScreenLambda39: @Composable RowScope.() -> Unit = {
    Icon(i8_2.a(), "\u5173\u95ed", Modifier.size(14.dp), androidx.compose.ui.graphics.s_2.d)
}
