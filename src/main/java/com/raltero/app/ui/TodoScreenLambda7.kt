package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun `TodoScreenLambda$lambda$7`() {
    // Hard-coded label at 13 sp, the same size as the field labels.
    Text(text = "编辑", fontSize = 13.sp)
}
