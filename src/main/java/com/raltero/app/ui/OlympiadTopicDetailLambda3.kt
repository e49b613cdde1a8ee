/*
 * Fills a row with an 18dp fitness icon, an 8dp gap and a fixed label. Being a RowScope extension,
 * it must run inside a row-based content slot.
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
import androidx.compose.material.icons.filled.FitnessCenter

internal object OlympiadTopicDetailLambda3 {
    @Composable
    operator fun RowScope.invoke() {
        // The second argument is the content description, passed as null so accessibility services
        // announce only the label.
        Icon(Icons.Filled.FitnessCenter, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text("变式训练 · AI出题")
    }
}
