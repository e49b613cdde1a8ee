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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person

/**
 * Emits an 18dp person icon, an 8dp gap and the label in order; the null contentDescription leaves
 * the icon unannounced by accessibility services.
 */
internal val KnowledgeScreenLambda5: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Person, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "进入个人知识库")
}
