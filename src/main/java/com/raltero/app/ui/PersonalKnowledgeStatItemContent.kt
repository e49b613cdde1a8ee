/*
 * Holds one stat item's label, count, icon and change flags, so the composition runtime can call
 * StatItem again with the same arguments when that item recomposes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.vector.f_2
import kotlin.jvm.internal.Lambda

private class PersonalKnowledgeStatItemContent(
    private val label: String,
    private val count: Int,
    private val icon: f_2,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * StatItem takes these arguments in a different order from the fields: count, flags, composer,
     * icon, then label.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Re-invokes StatItem with the captured change flags plus the force bit
        PersonalKnowledgeComposables.StatItem(count, o_2.r(changed or 1), composer, icon, label)
    }
}
