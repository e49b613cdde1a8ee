/*
 * Composable that renders the fixed label 编辑课件, meaning edit courseware.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda32 {
    @Composable
    operator fun invoke() {
        Text("编辑课件")
    }
}
