/*
 * Stores each new aperture text in the held MutableState exactly as typed, with no trimming or
 * number check.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ApertureChangeLambda(private val aperture: MutableState<String>) : (String) -> Unit {
                                                    override fun invoke(p1: String) {
                                                        aperture.value = p1
                                                    }
                                                }
