/*
 * Title text for the learning path planning screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val LearningPathScreenLambda1: @Composable () -> Unit = {
    Text("学习路径规划")
}
