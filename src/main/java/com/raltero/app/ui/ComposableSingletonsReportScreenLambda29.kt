package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import i5.f_2

/**
 * The version-history icon's description is the text read aloud by accessibility services.
 */
@Composable
internal fun ComposableSingletonsReportScreenLambda29() {
    Icon(f_2.a(), "版本历史")
}
