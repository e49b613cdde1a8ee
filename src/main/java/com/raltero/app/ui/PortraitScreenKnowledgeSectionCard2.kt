/*
 * Re-runs KnowledgeSectionCard with the captured title, subtitle, items and accent. It ignores the
 * incoming int and passes the captured flags, with their lowest bit set, through
 * updateChangedFlags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class PortraitScreenKnowledgeSectionCard2(private val title: String, private val subtitle: String, private val items: List<Pair<String, String>>, private val accent: Long, private val changed: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        KnowledgeSectionCard(this.title, this.subtitle, this.items, this.accent, composer, updateChangedFlags(changed or 1));
    }
}
