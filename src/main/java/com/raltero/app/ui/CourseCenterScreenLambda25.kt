/*
 * Composable that renders the fixed label 视频导入课件, meaning import courseware from video.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda25 {
    @Composable
    operator fun invoke() {
        Text("视频导入课件")
    }
}
