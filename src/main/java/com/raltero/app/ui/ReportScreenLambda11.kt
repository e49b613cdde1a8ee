package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

internal object ReportScreenLambda11 {

    /**
     * Cancel label from R.string.action_cancel via e_2.h, inside a RowScope.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = e_2.h(R.string.action_cancel))
    }
}
