/*
 * Draws a single button whose click runs the supplied onDismiss callback, with its content taken
 * from CustomerServiceComposables.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

private class WechatQrDialogContent(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(onClick = onDismiss, content = CustomerServiceComposables.wechatQrDismissButtonContent)
    }
}
