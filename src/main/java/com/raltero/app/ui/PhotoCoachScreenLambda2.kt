package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object PhotoCoachScreenLambda2 {
	@Composable
	operator fun invoke() {
		// The content description "返回" (back) gives screen readers a name for this icon-only
		// control.
		Icon(f6_2.a(), "返回")
	}
}
