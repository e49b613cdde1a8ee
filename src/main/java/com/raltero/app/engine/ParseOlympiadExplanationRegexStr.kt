/*
 * Reads the first quoted string value for a key straight from raw text by regex, so it works even
 * when the text is not valid JSON. It unescapes \n and \", and a missing key gives an empty
 * string.
 */
package com.raltero.app.engine

class ParseOlympiadExplanationRegexStr(private val rawJson: String) : (String) -> String {
    override fun invoke(key: String): String {
        val pattern = """"$key"\s*:\s*"((?:[^"\\]|\\.)*)"""".toRegex()
        return pattern.find(rawJson)?.groupValues?.get(1)?.replace("\\n", "\n")?.replace("\\\"", "\"") ?: ""
    }
}
