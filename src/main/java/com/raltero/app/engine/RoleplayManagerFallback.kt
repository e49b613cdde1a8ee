/*
 * A no-argument function that always returns the manager roleplay fallback string it was built
 * with.
 */
package com.raltero.app.engine

internal class RoleplayManagerFallback(
    private val aiManagerFallback: String
) : () -> String {
    override fun invoke(): String = aiManagerFallback
}
