/*
 * Holds a composable lambda that draws the filled Add icon, with a Chinese content description for
 * accessibility services.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal object PersonalKnowledgeScreenLambda3 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Add, "添加知识")
    }
}
