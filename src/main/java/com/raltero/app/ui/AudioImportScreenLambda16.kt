/*
 * Draws a 16 dp icon whose image vector comes from r_2.b(); its contentDescription is null, so
 * screen readers skip it, like the 16 dp audio-file icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.r_2
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda16 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Icon(imageVector = r_2.b(), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp))
    }
}
