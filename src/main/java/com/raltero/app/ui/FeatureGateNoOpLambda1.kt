/*
 * A single shared () -> Unit that does nothing when invoked.
 */
package com.raltero.app.ui

object FeatureGateNoOpLambda1 : () -> Unit {
    override fun invoke() {}
}
