/*
 * Click handler that selects the third tab by setting the shared tab index to 2.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectThirdTab(
	private val selectedTab: MutableState<Int>,
) : Function0<Unit> {
	override fun invoke() {
		selectedTab.value = 2
	}
}
