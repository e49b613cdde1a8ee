/*
 * Keeps a title, an icon and a changed mask, and calls SectionTitle again with them whenever it is
 * invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

// Recomposes the section title with the captured arguments.
internal class OrgStatsSectionTitle2(
    val title: String,
    val icon: ImageVector,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * force is ignored, and the stored changed value has bit 1 set before o_2.r, so 4 becomes 5.
     */
    override fun invoke(composer: Composer, force: Int) {
        OrgStatsScreenKt.SectionTitle(
            title,
            icon,
            composer,
            o_2.r(changed or 1)
        )
    }
}
