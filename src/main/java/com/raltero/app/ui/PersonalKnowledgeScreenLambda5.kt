/*
 * Holds a composable that shows a 12sp Chinese label about searching knowledge entries.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PersonalKnowledgeScreenLambda5 {
    val content: @Composable () -> Unit = {
        Text("搜索知识条目", fontSize = 12.sp)
    }
}
