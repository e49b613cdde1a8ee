/*
 * Draws the caption and arrow icon inside the features toggle button's row; both read the same
 * expanded flag, so they change together whenever the flag changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the text button that collapses or expands the feature list
@Composable
internal fun RowScope.FeaturesToggleButton(
    featuresExpanded: androidx.compose.runtime.MutableState<Boolean>
) {
    // The caption switches between two texts depending on whether the list is currently expanded.
    Text(text = if (featuresExpanded.value) "收起" else "展开")
    // An up arrow shows while expanded and a down arrow while collapsed; with a null description
    // the caption alone tells what the button does.
    Icon(
        imageVector = if (featuresExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}
