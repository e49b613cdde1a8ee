package com.raltero.app.ui

import com.raltero.app.data.Todo

// Formats a todo as "[priority] title：description" (description cut to 80 chars)
internal object TodoLabelFormatter : (Todo) -> CharSequence {
    /**
     * A blank description drops the "：" separator too, leaving "[priority] title".
     */
    override fun invoke(it: Todo): CharSequence = "[${it.priority}] ${it.title}" + (if (it.description.isNotBlank()) "：${it.description.take(80)}" else "")
}
