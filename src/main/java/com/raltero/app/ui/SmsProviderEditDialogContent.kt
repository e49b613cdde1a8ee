package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun SmsProviderEditDialogContent(
    provider: SmsProvider,
    onDismiss: () -> Unit,
    onSave: (SmsProvider) -> Unit
) {
    // All dialog behaviour, including when onSave fires, lives in SmsProviderEditDialog.
    DisplayFormatter.SmsProviderEditDialog(provider, onDismiss, onSave)
}
