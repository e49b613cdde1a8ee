package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.b8_2

/**
 * Row content for the mark-as-best-practice action. It uses a smaller 16dp icon and 4dp gap than
 * the 18dp/6dp share actions.
 */
internal object BestPracticeScreenLambda3 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Null description: the following Text names the action.
        Icon(b8_2.b(), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("标记为最佳实践")
    }
}
