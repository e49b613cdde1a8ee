package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object ExamPaperScreenLambda2 {
    @Composable
    fun invoke() {
        // Back icon with a 返回 description, the same as on the essay screen.
        Icon(imageVector = f6_2.a(), contentDescription = "返回")
    }
}
