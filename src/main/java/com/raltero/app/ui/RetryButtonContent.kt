package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c7_2

/**
 * Same 18dp icon and 4dp gap as ReturnHomeOutlinedButtonContent, but only this label is SemiBold.
 * The icon stays undescribed because the text "再练一次" (practise again) carries the meaning.
 */
internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = c7_2.b(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "再练一次",
        fontWeight = FontWeight.SemiBold,
    )
}
