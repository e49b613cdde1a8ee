/*
 * Wraps OutlinedTextField with a focus flag that tints the leading icon, and with a trailing slot
 * that shows either the caller's icon or a clear button. The text itself is hoisted: the field
 * shows value and reports edits only through onValueChange.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 通用输入框，由 AppTextField* 各部分组成：前置图标随焦点变色；给了尾图标时显示它，
 * 否则有内容时显示清空按钮。
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The flag is set by AppTextFieldFocusHandler through onFocusChanged and read by the leading
    // icon, so focus changes recolour the icon.
    val isFocused = remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged(AppTextFieldFocusHandler(isFocused)),
        label = label?.let { { AppTextFieldLabel(it)() } },
        placeholder = placeholder?.let { { AppTextFieldPlaceholder(it)() } },
        leadingIcon = leadingIcon?.let { { AppTextFieldLeadingIcon(it, isFocused)() } },
        trailingIcon = when {
            // A caller-supplied trailing icon takes precedence, so the clear button never appears
            // alongside it, even when there is text.
            trailingIcon != null -> { { AppTextFieldTrailingIcon(onTrailingIconClick, trailingIcon)() } }
            // The clear button appears only for non-empty text. It receives onValueChange because
            // the field holds no text state of its own.
            value.isNotEmpty() -> { { AppTextFieldClearIcon(onValueChange)() } }
            else -> null
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
