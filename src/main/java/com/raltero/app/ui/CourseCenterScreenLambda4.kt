/*
 * Renders the fixed Chinese label 搜索课件... (search courseware) as a Material 3 Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda4 {

    @Composable
    fun invoke() {
        Text("搜索课件...")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda4()
    }
}
