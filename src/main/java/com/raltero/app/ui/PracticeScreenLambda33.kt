package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: RowScope.() -> Unit
internal val practiceScreenLambda33: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "取消",
            fontSize = 12.sp
        )
    }
