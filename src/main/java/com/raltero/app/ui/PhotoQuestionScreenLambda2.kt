package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * "返回"图标
 */
internal object PhotoQuestionScreenLambda2 {
    @Composable
    operator fun invoke() {
        // A description is given because this icon stands alone with no text label.
        Icon(
            imageVector = f6_2.a(),
            contentDescription = "\u8fd4\u56de"
        )
    }
}
