package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda6 {

    /**
     * The RowScope parameter matches a row-shaped slot, such as a button's content.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        Text("重试")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda6()
    }
}
