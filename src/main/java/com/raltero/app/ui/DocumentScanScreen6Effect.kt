/*
 * Returns at once after launching on the caller's scope; gateInclude turns true only later, when
 * the launched load completes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在给定作用域中启动协程拉取订阅状态，完成后将 gateInclude 置为 true。
 */
fun documentScanScreen6Effect(scope: CoroutineScope, gateInclude: MutableState<Boolean>) {
  scope.launch { documentScanScreen6Effect1(gateInclude) }
}
