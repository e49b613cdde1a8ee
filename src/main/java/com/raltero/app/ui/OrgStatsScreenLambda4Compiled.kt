package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.OrgViewModel

/** Re-invokes OrgStatsScreen with the same arguments when its scope recomposes. */
internal class OrgStatsScreenLambda4Compiled(
    private val orgPath: String,
    private val onBack: () -> Unit,
    private val viewModel: OrgViewModel,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Setting bit 0 of the changed flags makes the restarted call run its body rather than skip,
     * with the original arguments and default mask.
     */
    override fun invoke(composer: Composer, i: Int) {
        OrgStatsScreen(orgPath, onBack, viewModel, composer, updateChangedFlags(changed or 1), default)
    }
}
