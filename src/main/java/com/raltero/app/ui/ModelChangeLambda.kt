/*
 * Stores each new body-model text in the held state unchanged, so blank input stays blank and is
 * not replaced here.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ModelChangeLambda(private val model: MutableState<String>) : (String) -> Unit {
                                                    override fun invoke(p1: String) {
                                                        model.value = p1
                                                    }
                                                }
