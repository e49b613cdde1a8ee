/*
 * Returns column content that shows the result's guide text at 14sp, with no heading, padding or
 * empty check.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.PhotoQuestionResult
import com.raltero.app.ui.components.appText

internal fun photoQuestionGuideContent(result: PhotoQuestionResult): @Composable ColumnScope.() -> Unit = {
    appText(result.guide, fontSize = 14.sp)
}
