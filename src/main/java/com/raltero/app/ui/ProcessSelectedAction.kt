/*
 * Wraps the view model's processSelected call as a no-argument function, ready to use as a click
 * callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.KnowledgeScanViewModel

private class ProcessSelectedAction(
  private val vm: KnowledgeScanViewModel,
) : Function0<Unit> {
  override fun invoke() {
                                vm.processSelected()
                            }
}
