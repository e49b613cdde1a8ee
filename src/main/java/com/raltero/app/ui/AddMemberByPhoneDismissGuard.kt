/*
 * Wraps onDismiss as a plain function, so outside dismiss requests are dropped while isLoading is
 * true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * AddMemberByPhoneDialog 的关闭守卫：loading 时忽略关闭事件（防止拉取中途关闭）。
 */
internal class AddMemberByPhoneDismissGuard(
    private val onDismiss: () -> Unit,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!isLoading.value) onDismiss()
    }
}
