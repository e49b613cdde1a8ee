/*
 * No-op default for the error callback; the message text is dropped.
 */
package com.raltero.app.ui.components

/**
 * 调用方未传 onError 时使用的默认回调，不做任何处理。
 */
internal object CoachViewfinderTextIgnored : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
