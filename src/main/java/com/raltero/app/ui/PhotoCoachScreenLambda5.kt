/*
 * Row content holding only the 12 sp label 重试 (retry).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object PhotoCoachScreenLambda5 {
	@Composable
	operator fun RowScope.invoke() {
		Text("重试", fontSize = 12.sp)
	}
}
