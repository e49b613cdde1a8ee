/*
 * Re-invokes ReviewListCard with the same captured title, icon, colors and items whenever the
 * runtime recomposes that scope.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

// Recomposition entry point for ReviewListCard.
internal class ReviewListCardLambda2(
    private val title: String,
    private val icon: ImageVector,
    private val accentColor: Color,
    private val bgColor: Color,
    private val items: List<String>,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 into the captured changed mask sets its lowest bit before updateChangedFlags
        // adjusts the flags; the force argument is not read.
        ReviewListCard(title, icon, accentColor, bgColor, items, composer, updateChangedFlags(changed or 1))
    }
}
