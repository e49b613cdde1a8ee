/*
 * Calls ScreenComposables2.FlowRowContent again with the captured items and content, ignoring p2
 * and passing changed with bit 0 set through o_2.r, so changed = 4 becomes 5.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts FlowRowContent when its scope is recomposed.
internal class FlowRowContent2Lambda(
    private val items: List<String>,
    private val content: (Any, Composer, Int) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ScreenComposables2.FlowRowContent(items, content, p1, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
