/*
 * Composable that renders the label 课件标题（可选）, meaning courseware title, optional.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda28 {
    @Composable
    operator fun invoke() {
        Text("课件标题（可选）")
    }
}
