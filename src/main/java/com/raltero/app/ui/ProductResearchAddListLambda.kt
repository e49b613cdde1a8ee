/*
 * Turns one Gson JsonElement into text with asString, returned as a CharSequence.
 */
package com.raltero.app.ui

private object ProductResearchAddListLambda : kotlin.jvm.functions.Function1<com.google.gson.JsonElement, CharSequence> {

    override fun invoke(value: com.google.gson.JsonElement): CharSequence = value.asString
}
