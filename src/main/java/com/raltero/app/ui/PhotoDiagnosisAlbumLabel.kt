package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text-only version of the album label; Lambda7 shows the same text with an icon.
 */
internal val PhotoDiagnosisAlbumLabel: @Composable RowScope.() -> Unit = {
    Text("从相册选择")
}
