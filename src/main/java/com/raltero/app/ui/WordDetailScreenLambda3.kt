/*
 * Builds row content that offers reading the English aloud: a 14 dp translate icon, a 4 dp spacer,
 * then an 11 sp caption, with both icon and caption tinted by pouchTint().
 */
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
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate

/**
 * The RowScope receiver means it can only be called inside a Row-like scope; the icon's content
 * description is null because the caption beside it already names the action for screen readers.
 */
internal val WordDetailScreenLambda3: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = Icons.Filled.Translate,
        contentDescription = null,
        modifier = androidx.compose.ui.Modifier.size(14.dp),
        tint = pouchTint()
    )
    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(4.dp))
    androidx.compose.material3.Text(text = "朗读英文",
        color = pouchTint(),
        fontSize = 11.sp)
}
