/*
 * No-op callback that replaces onNavigateToKnowledge when `$default` bit 0x100 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction8 : Function0<Unit> {
  override operator fun invoke() {}
}
