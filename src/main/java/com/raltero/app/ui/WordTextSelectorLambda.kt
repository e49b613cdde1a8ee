/*
 * Formats one word as its word text and its English text joined by a full-width comma;
 * ReadAllWordsLambda uses this when joining the list.
 */
package com.raltero.app.ui

import com.raltero.app.data.Word

internal object WordTextSelectorLambda : (Word) -> CharSequence {
    override fun invoke(it: Word): CharSequence {
        return "${it.word}，${it.english}"
}
}
