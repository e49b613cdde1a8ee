/*
 * Composable slot content that renders one fixed Chinese title string with default Text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TeamMembersScreenLambda1: @Composable () -> Unit = {
    Text(text = "团队成员")
}
