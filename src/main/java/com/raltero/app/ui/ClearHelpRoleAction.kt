/*
 * Resets the role choice by blanking the selected help role and hiding the custom role input in
 * one click.
 */
package com.raltero.app.ui

/**
 * 清空求助角色并收起自定义角色输入
 */
internal class ClearHelpRoleAction(
    private val helpRole: androidx.compose.runtime.MutableState<String>,
    private val showCustomRole: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    @Override
    override fun invoke() {
        helpRole.value = ""; showCustomRole.value = false
    }
}
