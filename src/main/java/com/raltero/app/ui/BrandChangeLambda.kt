/*
 * Stores each new brand text in the held MutableState unchanged, so empty or blank input is kept
 * as it is.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class BrandChangeLambda(private val brand: MutableState<String>) : (String) -> Unit {
                                                    override fun invoke(p1: String) {
                                                        brand.value = p1
                                                    }
                                                }
