/*
 * Composable whose only content is AppNavigation, and which mainLambda2 places inside its Surface.
 */
package com.raltero.app

import androidx.compose.runtime.Composable
import com.raltero.app.ui.AppNavigation

/**
 * 显示应用导航
 */
@Composable
internal fun mainLambda1() {
    AppNavigation()
}
