/*
 * Click handler that selects the second tab by setting the shared tab index to 1.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectSecondTab(
	private val selectedTab: MutableState<Int>,
) : Function0<Unit> {
	override fun invoke() {
		selectedTab.value = 1
	}
}
