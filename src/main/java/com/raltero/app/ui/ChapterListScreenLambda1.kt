package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object ChapterListScreenLambda1 {
/**
 * The icon is the only content here, so the description carries the label.
 */
@Composable
operator fun invoke() = Icon(f6_2.a(), "返回")

}
