/*
 * Composable pass-through that hands the provider and both callbacks unchanged to
 * SmsProviderEditDialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun SmsProviderEditDialogContent(
    provider: SmsProvider,
    onDismiss: () -> Unit,
    onSave: (String, String, Boolean, Int, Map<String, String>, String) -> Unit
) {
    SmsProviderEditDialog(provider, onDismiss, onSave)
}
