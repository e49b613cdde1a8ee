/*
 * Replaces the whole provider list in the shared Compose state, so readers of it recompose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun setProviders(list: List<SmsProvider>, providers: MutableState<List<SmsProvider>>) {
    providers.value = list
}
