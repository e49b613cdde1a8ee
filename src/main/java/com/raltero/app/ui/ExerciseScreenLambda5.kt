/*
 * Row content holding a plain submit-answer label for a button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ExerciseScreenLambda5: @Composable RowScope.() -> Unit = {
    Text("提交答案")
}
