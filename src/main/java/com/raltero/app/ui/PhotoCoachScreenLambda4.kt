/*
 * Row content holding the 12 sp label 去设置开启相机权限 (go to settings to turn on camera permission).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object PhotoCoachScreenLambda4 {
	@Composable
	operator fun RowScope.invoke() {
		Text("去设置开启相机权限", fontSize = 12.sp)
	}
}
