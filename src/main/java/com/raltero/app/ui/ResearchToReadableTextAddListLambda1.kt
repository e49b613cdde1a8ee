/*
 * Maps one Gson JsonElement to a CharSequence by reading asString, as a one-argument text
 * transform.
 */
package com.raltero.app.ui

import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

internal object ResearchToReadableTextAddListLambda1:Lambda<CharSequence>(1),Function1<JsonElement,CharSequence>{
    override fun invoke(element: JsonElement): CharSequence {
        return element.asString
    }
}
