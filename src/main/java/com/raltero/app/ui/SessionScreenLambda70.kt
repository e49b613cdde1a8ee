package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.e8_2
import com.raltero.app.audiotuner.LayoutShortcuts

/* compiled from: SessionScreen.kt */
object SessionScreenLambda70 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so the adjacent text supplies the accessible label.
        Icon(e8_2.a(), null, Modifier.size(14.dp))
        // Uses the same 14dp icon and LayoutShortcuts font sizing as SessionScreenLambda63,
        // keeping both row contents consistent.
        Text("\u4fdd\u5b58\u4fee\u6b63", fontSize = LayoutShortcuts.spacedFontSize(Modifier, 4, currentComposer, 12))
    }
}
