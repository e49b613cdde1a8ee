/*
 * Hides the task bottom sheet by setting the shared visibility flag it was given to false, which
 * repeated calls leave unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** 关闭任务 BottomSheet */
internal class CommunicationSummaryScreenLambda9_1(private val showTaskSheet: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    showTaskSheet.value = false
  }
}
