package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.t7_2

object EssayScreenLambda7 {
    @Composable
    fun invoke() {
        // Fixed 18.dp icon with no description, so nearby text must carry the meaning.
        Icon(imageVector = t7_2.a(), contentDescription = null, modifier = Modifier.size(18.dp))
    }
}
