package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda43 {

    /**
     * Takes a RowScope so it fits a row-shaped slot such as a button's content.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        Text("跳转")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda43()
    }
}
