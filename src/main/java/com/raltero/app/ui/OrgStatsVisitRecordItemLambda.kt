/*
 * Shows the session type of one VisitRecord as small text: 模拟 when sessionType equals "practice",
 * and 正式 for any other value.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.raltero.app.data.VisitRecord
import kotlin.jvm.internal.Lambda
import textunit.TextUnits

// Label showing whether the visit was a practice or a formal session.
internal class OrgStatsVisitRecordItemLambda(val record: VisitRecord) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This passes only when bit 2 is set and bits 1 and 8 are clear, so changed = 2 can return
        // early when G() is true, while 3 or 10 always reaches the text call.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The comparison is exact and case-sensitive, so "Practice" or "PRACTICE" still shows 正式.
        // Unlike the early exit above, the raw composer is passed here, not the cast ComposerImpl.
        g8_2.b(
            if (record.sessionType == "practice") "模拟" else "正式",
            androidx.compose.foundation.layout.b_2.v(Modifier, 5, 1), 0L,
            TextUnits.sp(10),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false, 0, 0,
            null,
            null,
            composer, 3120, 0,
            131060
        )
    }
}
