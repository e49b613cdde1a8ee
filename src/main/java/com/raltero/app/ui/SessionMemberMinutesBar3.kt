/*
 * A restart lambda that calls SessionMemberMinutesBar again with its captured arguments and the
 * composer it receives. It ORs 1 into the stored changed flags before updateChangedFlags and
 * passes the default mask unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class SessionMemberMinutesBar3(
    val remaining: Int,
    val total: Int,
    val isTrial: Boolean,
    val isPrivileged: Boolean,
    val onUpgradeClick: () -> Unit,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SessionMemberMinutesBar(
            remaining,
            total,
            isTrial,
            isPrivileged,
            onUpgradeClick,
            p1,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
