/*
 * Stores four membership values, and invoke, called from a composition, passes them in order to
 * UnifiedMemberCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class UnifiedMemberCardRestart(
    private val planName: String,
    private val isSubscribed: Boolean,
    private val isAllFeatures: Boolean,
    private val expiresAt: Long
) {
    @Composable
    operator fun invoke() {
        UnifiedMemberCard(planName, isSubscribed, isAllFeatures, expiresAt)
    }
}
