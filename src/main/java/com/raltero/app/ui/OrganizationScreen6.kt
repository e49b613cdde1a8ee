/*
 * Single shared instance whose invoke does nothing and returns Unit.
 */
package com.raltero.app.ui

internal object OrganizationScreen6 : () -> Unit {
    override fun invoke() {}
}
