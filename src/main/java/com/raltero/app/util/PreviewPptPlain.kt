/*
 * Joins a slide's bullets, then its title, into one " | "-separated string.
 */
package com.raltero.app.util

internal object PreviewPptPlain : (SlideData) -> CharSequence {
    override fun invoke(it: SlideData): CharSequence {
        return (it.bullets + listOf(it.title)).joinToString(" | ")
    }
}
