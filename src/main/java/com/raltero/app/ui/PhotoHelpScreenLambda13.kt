package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i9_2

@Composable
private fun PhotoHelpScreenLambda13(scope: RowScope) {
                    // Null content description: the "朗读" ("Read aloud") text beside the icon
                    // already names the action.
                    Icon(i9_2.b(), null, k1_2.p(Modifier, 16.dp))
                    Text("朗读", style = x8_2.a.current.n)
                
}
