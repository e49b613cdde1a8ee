/*
 * Yields at most the first 80 characters of a message's content.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

object RecentTextFormatter {
    operator fun invoke(it: Message): CharSequence = it.content.take(80)
}
