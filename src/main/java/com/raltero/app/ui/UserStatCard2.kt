/*
 * Wraps the UserStatCard composable in a callable object, forwarding the stored stat, formatter
 * and click callback unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.UserStat

class UserStatCard2(
    private val stat: UserStat,
    private val formatDuration: (Int) -> String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        UserStatCard(stat, formatDuration, onClick)
    }
}
