/*
 * Captures three flags and nine callbacks, returning a composable lambda that passes them on to
 * ReportActionsEnhanced.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * The arguments are passed by position, so this order must match ReportActionsEnhanced. Swapping
 * two callbacks would still compile but wire the wrong action.
 */
fun ReportActionsEnhancedLambda(
    isEditing: Boolean,
    isDesensitized: Boolean,
    isRegenerating: Boolean,
    onEdit: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onCopy: () -> Unit,
    onExportWord: () -> Unit,
    onDesensitize: () -> Unit,
    onPortraitFeedback: () -> Unit,
    onBackHome: () -> Unit,
    onRegenerate: () -> Unit,
): @Composable () -> Unit = {
    ReportActionsEnhanced(
        isEditing, isDesensitized, isRegenerating,
        onEdit, onSave, onCancel, onCopy, onExportWord, onDesensitize, onPortraitFeedback, onBackHome, onRegenerate,
    )
}
