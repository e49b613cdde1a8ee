/*
 * Callback that does nothing when invoked, usable wherever a () -> Unit is required.
 */
package com.raltero.app.ui

internal object HelpGuideScreenNoOp : () -> Unit {
    override fun invoke() {
        // 占位
    }
}
