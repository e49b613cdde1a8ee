package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

// Label of the retry button.
@Composable
private fun PhotoDiagnosisScreenLambda8(scope: RowScope) {
                // The label comes from the action_retry string resource, not a literal.
                Text(androidx.camera.core.e_2.h(R.string.action_retry))
            
}
