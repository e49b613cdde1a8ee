/*
 * Supplies a fixed translate icon for the word detail screen, tinted with pouchTint() rather than
 * the poem color used by the speaker icons.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate

/**
 * The content description is the only accessible label here because the icon carries no visible
 * text.
 */
internal val WordDetailScreenLambda12: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = Icons.Filled.Translate,
        contentDescription = "朗读英文",
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = pouchTint()
    )
}
