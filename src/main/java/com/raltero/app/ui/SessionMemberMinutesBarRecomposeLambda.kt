/*
 * When invoked in composition, calls SessionMemberMinutesBar with the five captured values in
 * constructor order, total and isPrivileged included.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class SessionMemberMinutesBarRecomposeLambda(
	private val remaining: Int,
	private val total: Int,
	private val isTrial: Boolean,
	private val isPrivileged: Boolean,
	private val onUpgradeClick: () -> Unit
) {
	@Composable
	operator fun invoke() {
		SessionMemberMinutesBar(remaining, total, isTrial, isPrivileged, onUpgradeClick)
	}
}
