/*
 * Builds a button row of a photo-library icon, a 4 dp gap and a text label, the icon-bearing form
 * of the label in PhotoQuestionScreenLambda4.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary

/**
 * "从相册选择"按钮内容：图标、间距与文字
 */
internal object PhotoQuestionScreenLambda5 {
    @Composable
    operator fun invoke(button: RowScope) {
        // A null description leaves the text as the only thing screen readers announce for this
        // button.
        Icon(
            imageVector = Icons.Default.PhotoLibrary,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // The gap is 4 dp here, against 6 dp in PhotoHelpScreenLambda7 and 8 dp in
        // PhotoQuestionScreenLambda7.
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "\u4ece\u76f8\u518c\u9009\u62e9")
    }
}
