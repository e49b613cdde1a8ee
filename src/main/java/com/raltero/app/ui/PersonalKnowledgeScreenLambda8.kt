/*
 * Holds a RowScope composable showing a label about adding the first knowledge entry, fitting a
 * button's content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PersonalKnowledgeScreenLambda8 {
    val content: @Composable RowScope.() -> Unit = {
        Text("添加第一条知识")
    }
}
