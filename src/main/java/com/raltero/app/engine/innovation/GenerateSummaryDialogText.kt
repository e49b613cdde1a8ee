/*
 * Formats a pair as its first value, a colon and a space, then its second value.
 */
package com.raltero.app.engine.innovation

private object GenerateSummaryDialogText : (Pair<String, String>) -> CharSequence {
    override fun invoke(pair: Pair<String, String>): CharSequence = "${pair.first}: ${pair.second}"
}
