/*
 * Renders a gear profile's bodyDisplayName() as 12sp text. Each instance captures one profile, so
 * it always labels that same fixed gear.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.GearProfile

private class GearNameTextLambda(private val gear: GearProfile) : @Composable () -> Unit {
                                            @Composable
                                            override fun invoke() {
                                                Text(gear.bodyDisplayName(), fontSize = 12.sp)
                                            }
                                        }
