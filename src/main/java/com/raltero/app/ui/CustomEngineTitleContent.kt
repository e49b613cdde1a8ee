package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun CustomEngineTitleContent(isEdit: Boolean, engineType: String) {
    // The title uses edit or add wording, and both embed getCategoryLabel(engineType).
    Text(
        if (isEdit) "\u7F16\u8F91${getCategoryLabel(engineType)}\u5F15\u64CE" else "\u6DFB\u52A0${getCategoryLabel(engineType)}\u5F15\u64CE"
    )
}
