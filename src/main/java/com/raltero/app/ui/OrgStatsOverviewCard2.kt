/*
 * Keeps the four OverviewCard arguments and a changed mask, and calls OverviewCard again with them
 * whenever it is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

// Recomposes the overview card with the captured arguments.
internal class OrgStatsOverviewCard2(
    val totalVisits: Int,
    val totalPeople: Int,
    val excellentRate: Float,
    val orgPath: String,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The force argument is not used. Instead, changed is ORed with 1 before o_2.r, so 6 is passed
     * as 7 and 7 stays 7.
     */
    override fun invoke(composer: Composer, force: Int) {
        OrgStatsScreenKt.OverviewCard(
            totalVisits,
            totalPeople,
            excellentRate,
            orgPath,
            composer,
            o_2.r(changed or 1)
        )
    }
}
