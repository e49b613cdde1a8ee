package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda44 {

    /**
     * Row-scoped so it can fill a button content slot, whose lambda runs in RowScope.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        Text("确定")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda44()
    }
}
