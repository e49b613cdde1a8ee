package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

/**
 * Same resource-backed cancel label as Lambda20, kept as a separate composable.
 */
@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda23() {
    Text(e_2.h(R.string.action_cancel))
}
