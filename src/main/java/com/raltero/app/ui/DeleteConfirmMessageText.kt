/*
 * Builds the body text of the delete-confirmation dialog. It asks whether to delete the gear shown
 * by bodyDisplayName() in corner brackets and warns that the action cannot be undone.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.camera.GearProfile

private class DeleteConfirmMessageText(private val currentGear: GearProfile) : @Composable () -> Unit {
                                                        @Composable
                                                        override fun invoke() {
                                                            Text(
                                                                "确定删除「${currentGear.bodyDisplayName()}」？此操作不可撤销。",
                                                            )
                                                        }
                                                    }
