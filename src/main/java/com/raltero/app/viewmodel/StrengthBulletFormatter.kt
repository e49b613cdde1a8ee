/*
 * Turns one strength item into a dash bullet line, e.g. "- Clarity".
 */
package com.raltero.app.viewmodel

internal object StrengthBulletFormatter : (String) -> CharSequence {
    override fun invoke(item: String): CharSequence {
        return "- $item"
    }
}
