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
import com.google.android.gms.internal.mlkit_vision_common.s6_2

/**
 * Add-plan (添加套餐) button content. The icon's description is null because the text beside it
 * already labels the button.
 */
internal val BillingPlanPanelLambda2: @Composable (RowScope.() -> Unit) = {
    Icon(s6_2.a(), contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("\u6dfb\u52a0\u5957\u9910")
}
