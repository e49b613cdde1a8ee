/*
 * Click handler that selects the first tab by setting the shared tab index to 0.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectFirstTab(
    private val selectedTab: MutableState<Int>
) : Function0<Unit> {
		override fun invoke() {
			selectedTab.value = 0
		}
}
