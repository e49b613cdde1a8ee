/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package com.raltero.app.ui

class PracticeScreenKtSceneChipClickLambda(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.onClick()
    }
}
