/*
 * Private singleton implementing a no-argument function that does nothing when invoked.
 */
package com.raltero.app.ui

private object SyncLearnScreenNoOp : () -> Unit {
	override fun invoke() {
	}
}
