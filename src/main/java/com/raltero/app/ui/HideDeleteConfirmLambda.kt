/*
 * Sets the delete-confirmation flag to false when invoked, closing that dialog; calling it when
 * the dialog is already hidden changes nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class HideDeleteConfirmLambda(private val showDelConfirm: MutableState<Boolean>) : () -> Unit {
                                        override fun invoke() {
                                            showDelConfirm.value = false
                                        }
                                    }
