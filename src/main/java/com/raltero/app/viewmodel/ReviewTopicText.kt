package com.raltero.app.viewmodel

import com.google.gson.JsonElement

/**
 * 把 topic 条目的 JSON 元素转成文本；取不到字符串时返回空串。
 */
internal object ReviewTopicText : Function1<JsonElement, CharSequence> {
    /**
     * Numbers and booleans come back as their text form.
     * Same shape as ReviewStrengthText, usable directly as a joinToString transform.
     */
    override fun invoke(it: JsonElement): CharSequence = if (it.isJsonPrimitive) it.asString ?: "" else ""
}
