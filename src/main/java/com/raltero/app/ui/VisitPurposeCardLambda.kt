/*
 * Renders the visit-purpose input inside a padded column: a controlled text field whose shown
 * value is visitPurpose and whose edits are reported to onVisitPurposeChange, with a placeholder
 * chosen by mode.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class VisitPurposeCardLambda(
    private val visitPurpose: String,
    private val onVisitPurposeChange: (String) -> Unit,
    private val mode: String
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            // The field never stores text itself, so typed input only appears once the caller
            // passes the new value back as visitPurpose. A mode of exactly "ai_customer" selects
            // the first placeholder; any other mode, including empty, selects the second. Height
            // starts at two lines and grows to four before scrolling.
            OutlinedTextField(
                value = visitPurpose,
                onValueChange = onVisitPurposeChange,
                label = PracticeScreenLambdas.visitPurposeLabel,
                placeholder = { Text(if (mode == "ai_customer") "如：了解对方数字化转型现状，试探合作机会" else "如：推荐混合云迁移方案，促成试点合作", fontSize = 13.sp) },
                leadingIcon = PracticeScreenLambdas.visitPurposeLeadingIcon,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 4,
                minLines = 2,
                shape = RoundedCornerShape(10.dp)
            )
        }
    }
}
