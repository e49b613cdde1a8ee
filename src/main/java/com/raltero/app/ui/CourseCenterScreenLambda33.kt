/*
 * Composable that renders the fixed label 课件标题, meaning courseware title.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda33 {
    @Composable
    operator fun invoke() {
        Text("课件标题")
    }
}
