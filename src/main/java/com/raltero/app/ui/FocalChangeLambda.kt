/*
 * Stores each new focal-length text in the held state unparsed, so a range such as "24-70"
 * survives as text until something parses it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class FocalChangeLambda(private val focal: MutableState<String>) : (String) -> Unit {
                                                    override fun invoke(p1: String) {
                                                        focal.value = p1
                                                    }
                                                }
