/*
 * Holds the respondent card's data, edit state and callbacks so they can be passed along as a
 * function of a Composer and an Int; each call draws RespondentCard with everything it captured.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.RespondentInfo

class RespondentCardBlock(
    private val respondentInfo: RespondentInfo,
    private val isEditing: Boolean,
    private val editRespondent: RespondentInfo,
    private val onStartEdit: () -> Unit,
    private val onUpdateField: (String, String) -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, k: Int) {
        // styleKey is the captured changed value with its lowest bit forced on, so 6 becomes 7 and
        // 7 stays 7.
        RespondentCard(
            respondentInfo = respondentInfo,
            isEditing = isEditing,
            editRespondent = editRespondent,
            onStartEdit = onStartEdit,
            onUpdateField = onUpdateField,
            onSave = onSave,
            onCancel = onCancel,
            composer = composer,
            styleKey = changed or 1
        )
    }
}
