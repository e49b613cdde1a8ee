package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.t7_2

object EssayScreenLambda3 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        // Icon description is null, so the 拍照批改 label supplies the accessible text.
        Icon(imageVector = t7_2.a(), contentDescription = null)
        // 8.dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "拍照批改")
    }
}
