/*
 * Stores the new boolean in the held saveAsNew state; when it is true, SaveGearLambda builds a
 * fresh profile instead of reusing the current one.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SaveAsNewChangeLambda(private val saveAsNew: MutableState<Boolean>) : (Boolean) -> Unit {
                                                    override fun invoke(p1: Boolean) {
                                                        saveAsNew.value = p1
                                                    }
                                                }
