/*
 * Writes its tab index into the shared int state, which TabsLambda compares to decide the selected
 * tab.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class TabSelectLambda(
    private val index: Int,
    private val selectedTabDelegate: androidx.compose.runtime.MutableIntState
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        selectedTabDelegate.intValue = index
    }


}
