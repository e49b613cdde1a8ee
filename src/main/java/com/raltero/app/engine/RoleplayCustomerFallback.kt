/*
 * A no-argument function that always returns the customer roleplay fallback string it was built
 * with.
 */
package com.raltero.app.engine

internal class RoleplayCustomerFallback(
    private val aiCustomerFallback: String
) : () -> String {
    override fun invoke(): String = aiCustomerFallback
}
