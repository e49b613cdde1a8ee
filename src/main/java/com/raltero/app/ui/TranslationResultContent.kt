/*
 * Composable body for a translation result card: a small primary-colored heading above the
 * translated text, padded by 12dp with a 4dp gap between them. The TranslateState is a val
 * captured at construction, so showing a different result needs a new instance rather than a state
 * change.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.TranslateState
import com.raltero.app.viewmodel.TranslatedSuccess

internal class TranslationResultContent(
    private val translateState: TranslateState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                "翻译结果",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                (this@TranslationResultContent.translateState as TranslatedSuccess).translatedText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
