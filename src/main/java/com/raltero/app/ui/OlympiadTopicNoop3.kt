/*
 * Shared topic callback of type (OlympiadTopic) -> Unit that ignores its argument and does
 * nothing.
 */
package com.raltero.app.ui

import com.raltero.app.data.OlympiadTopic

object OlympiadTopicNoop3 : (OlympiadTopic) -> Unit {
    override fun invoke(it: OlympiadTopic): Unit {
    }
}
