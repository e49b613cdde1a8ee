/*
 * Turns one improvement item into a dash bullet line, e.g. "- Pace".
 */
package com.raltero.app.viewmodel

internal object ImprovementBulletFormatter : (String) -> CharSequence {
    override fun invoke(item: String): CharSequence {
        return "- $item"
    }
}
