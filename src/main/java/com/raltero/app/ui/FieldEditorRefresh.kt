/*
 * Sends a fresh value on each call by appending the current milliseconds to a fixed prefix.
 */
package com.raltero.app.ui

/**
 * 以带当前时间戳的刷新值回传。
 */
internal class FieldEditorRefresh(val onValueChange: kotlin.Function1<kotlin.String, kotlin.Unit>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public operator override fun invoke() {
        // At time 1234 ms this sends refreshed_1234.
        this.onValueChange.invoke("refreshed_${java.lang.System.currentTimeMillis()}")
        return
    }
}
