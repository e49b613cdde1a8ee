/*
 * Composable that draws the filled Add icon from the Material icon set; its content description
 * 上传课件, meaning upload courseware, is the text accessibility services read for it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda3 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "上传课件"
        )
    }
}
