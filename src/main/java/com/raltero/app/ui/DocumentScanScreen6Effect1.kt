/*
 * Suspends until the subscription load returns, and only then opens the gate flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.billing.SubscriptionManager

/** 拉取订阅状态，完成后将 gateInclude 置为 true */
suspend fun documentScanScreen6Effect1(gateInclude: MutableState<Boolean>) {
  SubscriptionManager.loadMySubscription()
  // This line is reached only if the load returns normally; if it throws, the flag keeps its old
  // value.
  gateInclude.value = true
}
