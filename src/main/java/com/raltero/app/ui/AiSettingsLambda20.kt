/*
 * Provides row-scoped content labelled "clear personal config". It uses fixed text rather than a
 * string resource.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AiSettingsLambda20 {
    val content: @Composable RowScope.() -> Unit = {
        Text("清除个人配置")
    }
}
