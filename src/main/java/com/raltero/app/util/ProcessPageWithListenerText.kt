/*
 * Function object returning a TextItem's text unchanged, with no trimming or formatting.
 */
package com.raltero.app.util

internal object ProcessPageWithListenerText : (TextItem) -> CharSequence {
    override fun invoke(it: TextItem): CharSequence = it.text
}
