package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

// Label of the retry button.
internal val PhotoDiagnosisScreenLambda8: @Composable RowScope.() -> Unit = {
                // The label comes from the action_retry string resource, not a literal.
                Text(stringResource(R.string.action_retry))
            
}
