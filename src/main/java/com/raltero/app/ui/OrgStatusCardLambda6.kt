package com.raltero.app.ui

/**
 * Stateless callback instance whose invoke leaves everything exactly unchanged.
 */
private object OrgStatusCardLambda6 : () -> Unit {

    override fun invoke() {
    }
}
