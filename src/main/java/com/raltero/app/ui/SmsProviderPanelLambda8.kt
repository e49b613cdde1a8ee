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
 * Content of the "编辑" (edit) button. The icon has no description because the text next to it
 * already labels the button for accessibility.
 */
@Composable
internal fun RowScope.SmsProviderPanelLambda8() {
    Icon(imageVector = c9_2.a(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text("编辑")
}
