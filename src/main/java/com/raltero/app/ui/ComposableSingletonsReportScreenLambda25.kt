package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Example sentence is hard-coded, so it is not translated with the string resources.
 */
@Composable
internal fun ComposableSingletonsReportScreenLambda25() {
    Text("例：我不是医生，我是医院志愿者")
}
