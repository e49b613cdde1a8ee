/*
 * Calls ScreenComposables2.InfoBlock again with the five captured values and the received
 * composer, ignoring p2, keeping default as it is and setting bit 0 of changed through o_2.r, so
 * changed = 6 becomes 7.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts InfoBlock when its scope is recomposed.
internal class InfoBlockLambda2(
    private val label: String,
    private val content: String,
    private val icon: androidx.compose.ui.graphics.vector.f_2,
    private val labelColor: Long,
    private val bgColor: Long,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ScreenComposables2.InfoBlock(
            label, content, icon, labelColor, bgColor, p1,
            androidx.compose.runtime.o_2.r(changed or 1), default
        )
    }
}
