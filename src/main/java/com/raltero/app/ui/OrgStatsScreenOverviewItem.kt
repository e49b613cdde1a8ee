/*
 * Lazy-list item that draws OverviewCard from the totals, excellent rate and org path captured
 * when the item is built.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class OrgStatsScreenOverviewItem(
    private val totalVisits: Int,
    private val totalPeople: Int,
    private val excellentRate: Float,
    private val orgPath: String
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, it: Composer, changed: Int) {
        // Passes 0 as the changed flags, dropping the incoming ones.
        OverviewCard(totalVisits, totalPeople, excellentRate, orgPath, it, 0)
    }
}
