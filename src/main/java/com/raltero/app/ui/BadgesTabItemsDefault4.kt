/*
 * Renders the badge card at one lazy-list index. It first folds whether itemScope and index
 * changed into dirty, then either returns after W() or calls BadgeCard with items[index].
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.CertificationBadge
import kotlin.jvm.internal.Lambda

class BadgesTabItemsDefault4(
    private val items: List<CertificationBadge>
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.b_2?, Int, Composer?, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.b_2?,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        var dirty: Int
        // If changed has no 0xe bits, dirty becomes changed plus 4 when g(itemScope) is true,
        // otherwise plus 2.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as ComposerImpl).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }

        // Likewise for the 0x70 bits and index, adding 32 when e(index) is true and 16 otherwise.
        // For example, changed 0 with both true gives dirty 36.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).e(index)) 32 else 16)
        }

        // Dirty 36 never skips, because 36 and 0x2db is 0, not 0x92.
        if ((dirty and 0x2db) == 0x92 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }

        // dirty and 0xe is at most 14, and 14 shr 3 is 1, which and 0xe clears. So BadgeCard
        // receives 0 for every dirty.
        BadgeCard(items[index], composer, (dirty and 0xe) shr 3 and 0xe)
    }

}
