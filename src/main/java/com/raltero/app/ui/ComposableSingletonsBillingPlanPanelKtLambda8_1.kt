package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c9_2

/**
 * Edit (编辑) button content: 16 dp icon, 4 dp gap, then the text that labels it.
 */
internal val BillingPlanPanelLambda8: @Composable (RowScope.() -> Unit) = {
    Icon(c9_2.a(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("\u7f16\u8f91")
}
