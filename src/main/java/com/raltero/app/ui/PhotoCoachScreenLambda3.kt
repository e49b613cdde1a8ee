package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.i8_2

object PhotoCoachScreenLambda3 {
	@Composable
	operator fun invoke() {
		// The cast throws at runtime if the current value is not a g1_2.
		Icon(i8_2.a(), "关闭引导", tint = (i1_2.a.current as g1_2).d)
	}
}
