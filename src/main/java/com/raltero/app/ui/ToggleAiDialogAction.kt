/*
 * A zero-argument function object that forwards each call to onNavigateToGrowthCenter.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class ToggleAiDialogAction(
    private val onNavigateToGrowthCenter: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() = onNavigateToGrowthCenter()
}
