/*
 * Shows the explanation's answer through AppText at a fixed 14 sp, colored with the theme's
 * primary color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OlympiadExplanation
import com.raltero.app.ui.components.AppText

internal class OlympiadExplanationContentLambda5(
	private val result: OlympiadExplanation
) {
	@Composable
	operator fun invoke(olympiadSection: ColumnScope) {
        // The color is read inside the composable so that it follows whichever MaterialTheme color
        // scheme is current.
        val primaryColor = MaterialTheme.colorScheme.primary
        AppText(
            result.answer,
            fontSize = 14.sp,
            color = primaryColor
        )
    }
}
