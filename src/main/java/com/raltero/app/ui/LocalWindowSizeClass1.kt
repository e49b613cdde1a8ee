/*
 * Supplies no WindowSizeClass. Each invocation throws IllegalStateException, so a caller that
 * reaches this default fails at once instead of getting an invented size class.
 */
package com.raltero.app.ui

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import kotlin.jvm.internal.Lambda

internal class LocalWindowSizeClass1 : Lambda<WindowSizeClass>(0), Function0<WindowSizeClass> {

    override fun invoke(): WindowSizeClass {
        throw IllegalStateException("No WindowSizeClass provided. Make sure to call CompositionLocalProvider in MainActivity.".toString())
    }
}
