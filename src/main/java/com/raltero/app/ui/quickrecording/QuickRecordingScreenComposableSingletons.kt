/*
 * Holds fixed composable lambdas for the quick-recording screen's title, back icon, dialog close
 * label and delete icon as shared values, so callers pass the same instance each time.
 */
package com.raltero.app.ui.quickrecording

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each value is created once, when the object is first used.
 */
object QuickRecordingScreenComposableSingletons {
    val quickRecordingLambda1: @Composable () -> Unit = {
        Text("快速录音")
    }
    val quickRecordingLambda2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
    /**
     * This lambda takes a RowScope receiver because it is passed as TextButton content.
     */
    val quickRecordingLambda3: @Composable RowScope.() -> Unit = {
        Text("关闭")
    }
    /**
     * Shows a delete icon tinted with the theme's error color.
     */
    val quickRecordingLambda4: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete, contentDescription = "删除",
            tint = MaterialTheme.colorScheme.error)
    }
}
