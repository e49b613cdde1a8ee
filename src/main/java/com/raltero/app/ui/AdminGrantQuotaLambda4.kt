/*
 * Supplies the label text for the phone-number input field on the quota grant form.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val adminGrantQuotaPhoneLabel: @Composable () -> Unit = {
    Text("手机号")
}
