/*
 * Wraps one AiComment so that, each time Compose invokes it, it renders that comment through
 * AiCommentCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AiComment

private class AiCommentCardLambda(private val c: AiComment) : @Composable () -> Unit {
                                                @Composable
                                                override fun invoke() {
                                                    AiCommentCard(c)
                                                }
                                            }
