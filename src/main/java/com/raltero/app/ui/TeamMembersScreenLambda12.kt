/*
 * Composable slot content that renders one fixed Chinese heading string with default Text styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TeamMembersScreenLambda12: @Composable () -> Unit = {
    Text(text = "管理成员")
}
