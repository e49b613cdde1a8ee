/*
 * Does nothing when called; a no-op callback taking no arguments.
 */
package com.raltero.app.ui

internal object PrivacyPolicyEmptyLambda : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
    }
}
