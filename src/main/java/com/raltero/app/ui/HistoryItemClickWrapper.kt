/*
 * Forwards each invocation unchanged to the wrapped onClick lambda.
 */
package com.raltero.app.ui

/**
 * HistoryItem 的点击回调，直接转发给 onClick。
 */
internal class HistoryItemClickWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
