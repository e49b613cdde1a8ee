/*
 * Passes each edited string to onValueChange without change, with no trimming or checks.
 */
package com.raltero.app.ui

// ── 字段类型实现 ──

/**
 * 文本输入。
 */
internal class FieldEditorTextChange(val onValueChange: kotlin.Function1<kotlin.String, kotlin.Unit>) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    public override fun invoke(it: kotlin.String) {
        this.onValueChange.invoke(it)
        return
    }
}
