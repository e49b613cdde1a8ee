/*
 * Re-runs SessionRecordCard with the captured record, click handler and change flags when that
 * composable has to be redrawn.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** SessionRecordCard 的重组重启 lambda：以 changed or 1 重新调用 SessionRecordCard(record, onClick)。 */
internal class SessionRecordCardLambda2(
    private val record: SessionRecord,
    private val onClick: () -> Unit,
    private val changed: Int,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // The captured changed value is passed with bit 0 forced on, so 4 becomes 5, instead of
        // the flags this call receives.
        SessionRecordCard(record, onClick, composer, changed or 1)
    }
}
