/*
 * Replays DocHubCard with the stored arguments, ignoring its own Int argument and passing o_2.r
 * the stored changed value with bit 1 set, so 432 becomes 433.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

private class DocHubCardLambda(private val icon: ImageVector, private val title: String, private val description: String, private val iconBackground: Long, private val iconTint: Long, private val onClick: Function0<Unit>, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) { DocHubCard(icon, title, description, iconBackground, iconTint, onClick, composer, androidx.compose.runtime.o_2.r(changed or 1)) }
}
