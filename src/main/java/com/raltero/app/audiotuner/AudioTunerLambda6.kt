package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c8_2

internal object AudioTunerLambda6 {
    @Composable
    operator fun invoke(
        `$this$OutlinedButton`: RowScope,
    ) {
        // The icon has no content description because the Text after it names the action. Keep the
        // 16.dp size and 4.dp gap matched to the other buttons.
        Icon(c8_2.b(), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("停止")
    }
}
