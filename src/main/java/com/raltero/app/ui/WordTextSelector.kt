package com.raltero.app.ui

import com.raltero.app.data.Word

// 单词文本选择器（joinToString 的 transform 参数）
internal object WordTextSelector : (Word) -> CharSequence {
    /**
     * Only w.word reaches the joined text, so each entry adds just that field.
     */
    override fun invoke(w: Word): CharSequence = w.word
}
