/*
 * Emits the tabs of a tab row from the shared selected-tab index. Each tab is marked selected when
 * the index equals its position, and clicking it writes that position back. The first two tabs are
 * always emitted; the third depends on isSuperAdmin.
 */
package com.raltero.app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

internal class TabsContent(
	private val selectedTab: MutableState<Int>,
	private val isSuperAdmin: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke() {
		// Tab positions 0, 1 and 2 must match the values written by SelectFirstTab,
		// SelectSecondTab and SelectThirdTab.
		Tab(
		    selected = selectedTab.value == 0,
		    onClick = SelectFirstTab(selectedTab),
		    text = { Text("团队记录") },
		    icon = { SessionRecordsLambda10() },
		)
		Tab(
		    selected = selectedTab.value == 1,
		    onClick = SelectSecondTab(selectedTab),
		    text = { SessionRecordsLambda11() },
		    icon = { SessionRecordsLambda12() },
		)
		// The third tab is only shown to super admins.
		if (isSuperAdmin.value) Tab(
		    selected = selectedTab.value == 2,
		    onClick = SelectThirdTab(selectedTab),
		    text = { SessionRecordsLambda13() },
		    icon = { SessionRecordsLambda14() },
		)
	}
}
