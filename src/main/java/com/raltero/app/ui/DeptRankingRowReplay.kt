/*
 * Keeps one DeptRanking and its changed flags so DeptRankingRow can be rerun on recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.DeptRanking
import kotlin.jvm.internal.Lambda

// Restarts DeptRankingRow when its recompose scope is invalidated.
internal class DeptRankingRowReplay(
    private val ranking: DeptRanking,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored flags, with the low bit set, replace the incoming flags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        DeptRankingRow(ranking, composer, updateChangedFlags(changed or 1))
    }
}
