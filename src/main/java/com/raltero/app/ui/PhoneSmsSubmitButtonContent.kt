/*
 * Builds the inner row of the login button. While isLoading is true it shows a 20dp spinner
 * followed by a loading label, and otherwise it shows only the idle label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("NOTHING_TO_INLINE")
internal inline fun RowScope.PhoneSmsSubmitButtonContent(isLoading: Boolean) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
        // The 8dp spacer keeps the spinner and label apart in the row. Both labels share the same
        // 16sp medium style, so the text size does not change between states.
        Spacer(modifier = Modifier.width(8.dp))
        Text("登录中...", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    } else {
        Text("登录 / 注册", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
