/*
 * Acts as a DisposableEffect body. Each run builds a c_2 from the stored context, the constant 3,
 * hidManager and connectionState, and returns that as the effect result. The scope argument is not
 * used.
 */
package com.raltero.app.remote.ui

import android.content.Context

import androidx.compose.animation.c_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

import com.raltero.app.remote.BluetoothHidManager

/**
 * 观察蓝牙连接状态变化的副作用处理器
 */
internal class ObserveConnectionEffect(
    private val context: Context,
    private val hidManager: BluetoothHidManager,
    private val connectionState: State<Int>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return c_2(context, 3, hidManager, connectionState)
    }
}
