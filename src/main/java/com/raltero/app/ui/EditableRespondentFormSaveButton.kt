/*
 * Supplies the content of the save button, which switches between a progress spinner and the save
 * label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltero.app.R
import kotlin.jvm.internal.Lambda

class EditableRespondentFormSaveButton(private val saving: Boolean) : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // While saving is true, a 16 dp spinner with a 2 dp stroke takes the place of the label.
        // Once saving is false, the save text from string resources comes back.
        if (saving) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        else Text(stringResource(R.string.action_save))
    }
}
