package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda5 {

    @Composable
    fun invoke() {
        // The content description is what accessibility services read out for this icon.
        Icon(Icons.Filled.Search, "搜索")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda5()
    }
}
