/*
 * Stores each new lens-model text in the held state as typed; a blank value here does not replace
 * a saved lens model in SaveGearLambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class LensModelChangeLambda(private val lensModel: MutableState<String>) : (String) -> Unit {
                                                    override fun invoke(p1: String) {
                                                        lensModel.value = p1
                                                    }
                                                }
