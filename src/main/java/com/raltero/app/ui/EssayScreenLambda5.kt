/*
 * Lays out the AI action as an edit icon, an 8dp spacer and the Chinese label "AI grading and
 * polishing". The children go, in that order, into the caller's RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

object EssayScreenLambda5 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        // The icon is decorative: its null description leaves the label as the only announced
        // text.
        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "AI 批改润色")
    }
}
