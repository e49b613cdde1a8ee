/*
 * Renders row content made of a download icon, a small gap and the label "下载模型", placed in
 * sequence along the RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download

/**
 * A null content description means accessibility services skip the icon, and the label text next
 * to it carries the meaning instead.
 */
internal val OfflineVisualModelScreenLambda3: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Download, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp)) 
    Text("下载模型") 
}
