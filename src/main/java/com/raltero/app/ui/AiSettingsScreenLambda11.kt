package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Text
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * "未配置" (not configured) badge text.
 */
internal val AiSettingsScreenLambda11: @Composable () -> Unit = {
    Text(
        "未配置",
        modifier = b_2.v(Modifier, 8, 2),
        color = (i1_2.a.current as g1_2).w,
        fontSize = 11.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.d,
    )
}
