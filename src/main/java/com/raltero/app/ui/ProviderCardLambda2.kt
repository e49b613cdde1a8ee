/*
 * Keeps the arguments of one ProviderCard call so the card can be run again with exactly those
 * values; invoke calls ProviderCard through content with the given composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ProviderCardLambda2(
    private val provider: SmsProvider,
    private val index: Int,
    private val canMoveUp: Boolean,
    private val canMoveDown: Boolean,
    private val onToggle: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onMoveUp: () -> Unit,
    private val onMoveDown: () -> Unit,
    private val `$changed`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  // Recomposes the card with the arguments of the original call.
  private val content: @Composable () -> Unit = {
    ProviderCard(
        provider = provider,
        index = index,
        canMoveUp = canMoveUp,
        canMoveDown = canMoveDown,
        onToggle = onToggle,
        onEdit = onEdit,
        onDelete = onDelete,
        onMoveUp = onMoveUp,
        onMoveDown = onMoveDown,
    )
  }

  /**
   * The flags passed on come from the stored $changed with its lowest bit set, run through
   * updateChangedFlags, not from the int received here.
   */
  override operator fun invoke(composer: Composer, int: Int) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, updateChangedFlags(`$changed` or 1))
  }
}
