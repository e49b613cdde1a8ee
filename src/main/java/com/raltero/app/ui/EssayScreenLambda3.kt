/*
 * Lays out a photo-grading action as a camera icon, an 8dp spacer and the Chinese label "grade by
 * photo". These children go, in that order, into the caller's RowScope.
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
import androidx.compose.material.icons.filled.CameraAlt

object EssayScreenLambda3 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        // There is no size modifier, so the icon keeps Material's default size, and the null
        // description keeps it silent for screen readers.
        Icon(imageVector = Icons.Filled.CameraAlt, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "拍照批改")
    }
}
