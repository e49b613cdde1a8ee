/*
 * Shows a close icon described as 关闭引导 (close the guide), tinted onPrimaryContainer so it stays
 * legible on a primary-container background.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

object PhotoCoachScreenLambda3 {
	@Composable
	operator fun invoke() {
		Icon(Icons.Filled.Close, "关闭引导", tint = MaterialTheme.colorScheme.onPrimaryContainer)
	}
}
