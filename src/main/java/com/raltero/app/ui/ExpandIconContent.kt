/*
 * Composable icon content that follows the shared expanded flag. It shows a collapse arrow while
 * expanded and an expand arrow otherwise. Because expanded.value is read during composition, the
 * icon recomposes whenever that state changes.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 展开/折叠图标内容。
 */
private class ExpandIconContent(
    private val expanded: MutableState<Boolean>
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // With no content description, accessibility services treat this 18dp icon as decorative.
        Icon(
            imageVector = if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF6A1B9A)
        )
    }
}
