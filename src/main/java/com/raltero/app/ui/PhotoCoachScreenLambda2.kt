/*
 * Shows a back-arrow icon described as 返回 (back); the auto-mirrored arrow flips in right-to-left
 * layouts.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object PhotoCoachScreenLambda2 {
	@Composable
	operator fun invoke() {
		Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
	}
}
