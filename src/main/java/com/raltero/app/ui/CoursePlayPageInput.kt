/*
 * Keeps only digit characters from typed text, e.g. "1a2" becomes "12".
 */
package com.raltero.app.ui

class CoursePlayPageInput(private val pageInput: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {

    override fun invoke(it: kotlin.String) {
                                    pageInput.value = it.filter { ch -> ch.isDigit() }
                                }
}
