/*
 * Root composable that places the app navigation on a full-screen Material 3 Surface painted with
 * the theme's background colour.
 */
package com.raltero.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 以主题背景色铺满的界面容器
 */
@Composable
internal fun mainLambda2() {
    // 全屏显示
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Navigation is drawn on top of this background.
        mainLambda1()
    }
}
