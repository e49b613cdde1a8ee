/*
 * A shared callback object; invoking it does nothing and returns Unit.
 */
package com.raltero.app.ui

internal object WrongAnswerScreenEmptyLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
