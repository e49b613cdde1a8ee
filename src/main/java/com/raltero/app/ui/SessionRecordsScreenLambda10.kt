/*
 * Renders the error state for a session's detail view. The box fills the available space, applies
 * the supplied padding, and centers an error-colored icon above a message. The message is read
 * from detailError on every composition, so writing a new value to that state recomposes this
 * content with the updated text.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 详情加载失败时的页面内容：居中的错误图标 + 错误文本。 */
internal class SessionRecordsScreenLambda10(
    private val detailError: MutableState<String?>,
) : @Composable (PaddingValues, Composer, Int) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues, `$c`: Composer, `$dirty`: Int) {
        // padding comes after fillMaxSize, so the box first takes the full space and then insets
        // its content by the given PaddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The 48dp icon is tinted with the theme's error color and has no content
                // description, so it is purely decorative.
                Icon(
                    imageVector = androidx.compose.material.icons.Icons.Default.ErrorOutline,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A null detailError shows the fixed fallback message; any non-null value is shown
                // as it stands.
                Text(
                    text = detailError.value ?: "加载详情失败",
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}
