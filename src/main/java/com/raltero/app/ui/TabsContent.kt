package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class TabsContent(
	private val selectedTab: MutableState<Int>,
	private val isSuperAdmin: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
	/**
	 * Tab indexes 0, 1 and 2 must match the Select*Tab handlers. If isSuperAdmin turns false while
	 * selectedTab is 2, no shown tab is selected.
	 */
	@Composable
	override fun invoke(`$composer`: Composer?, `$changed`: Int) {
		Tab(
		    selected = readIntState(selectedTab) == 0,
		    onClick = SelectFirstTab(selectedTab),
		    text = SessionRecordsScreenLambdas.lambda9,
		    icon = SessionRecordsScreenLambdas.lambda10,
		)
		Tab(
		    selected = readIntState(selectedTab) == 1,
		    onClick = SelectSecondTab(selectedTab),
		    text = SessionRecordsScreenLambdas.lambda11,
		    icon = SessionRecordsScreenLambdas.lambda12,
		)
		// The third tab is only shown to super admins.
		if (isSuperAdmin.value) Tab(
		    selected = readIntState(selectedTab) == 2,
		    onClick = SelectThirdTab(selectedTab),
		    text = SessionRecordsScreenLambdas.lambda13,
		    icon = SessionRecordsScreenLambdas.lambda14,
		)
	}
}
