package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/* Closes the delete confirmation dialog. */
internal fun LabeledVoiceprintCardDismiss(showDeleteConfirm: MutableState<Boolean>): () -> Unit = {
    showDeleteConfirm.value = false
}
