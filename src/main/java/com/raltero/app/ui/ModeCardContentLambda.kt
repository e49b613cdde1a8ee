/*
 * Calls PracticeScreenKt.ModeCard again with every argument captured at construction, so the card
 * can be re-run as a (Composer, Int) function.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ModeCardContentLambda(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val selected: Boolean,
    val accentColor: Color,
    val onClick: () -> Unit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        PracticeScreenKt.ModeCard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            icon = icon,
            selected = selected,
            accentColor = accentColor,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(this.changed or 1),
            default = default
        )
    }
}
