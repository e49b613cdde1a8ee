/*
 * Composable that renders the fixed label 视频链接, meaning video link.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda26 {
    @Composable
    operator fun invoke() {
        Text("视频链接")
    }
}
