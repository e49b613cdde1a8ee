/*
 * Composable button label that reads 取消全选 (deselect all) when every item in filteredItems is
 * selected and 全选 (select all) otherwise, at text size 12.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.runtime.Composer
import androidx.compose.material3.g8_2
import com.raltero.app.viewmodel.ScanItem

internal class SelectAllLabelLambda(
    private val filteredItems: List<ScanItem>,
) : Function3<g1_2, Composer, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The list is fixed at construction, and all on an empty list is true, so an empty
        // filtered list shows 取消全选.
        val label = if (filteredItems.all { it.selected }) "取消全选" else "全选"
        g8_2.b(label, null, 0L, g5.a.l(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            3072, 0, 131062)
    }
}
