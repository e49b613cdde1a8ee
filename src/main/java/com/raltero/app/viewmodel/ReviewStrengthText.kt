package com.raltero.app.viewmodel

import com.google.gson.JsonElement

/**
 * 把 strength 条目的 JSON 元素转成文本；取不到字符串时返回空串。
 */
internal object ReviewStrengthText : Function1<JsonElement, CharSequence> {
    /**
     * Numbers and booleans come back as their text form.
     * Typed as (JsonElement) -> CharSequence, the shape joinToString accepts as transform.
     */
    override fun invoke(it: JsonElement): CharSequence = if (it.isJsonPrimitive) it.asString ?: "" else ""
}
