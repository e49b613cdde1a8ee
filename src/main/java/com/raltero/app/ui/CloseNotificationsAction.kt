package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the notifications panel by clearing its shared visibility flag.
 */
internal class CloseNotificationsAction(private val showNotifications: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showNotifications.value = false
    }
}
