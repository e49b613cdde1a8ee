/*
 * Button-style content: a route icon, an 8 dp gap, then the label "generate learning path".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver fits a row-based slot such as a button's content. The icon has no
 * description because the label beside it already names the action.
 */
internal val LearningPathScreenLambda3: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Route,
        contentDescription = null,
        )
    Spacer(Modifier.width(8.dp))
    Text(text = "生成学习路径")
}
