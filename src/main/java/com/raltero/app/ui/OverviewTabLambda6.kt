/*
 * Acts as a no-argument singleton callback that leaves all state untouched.
 */
package com.raltero.app.ui

object OverviewTabLambda6 : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {}
}
