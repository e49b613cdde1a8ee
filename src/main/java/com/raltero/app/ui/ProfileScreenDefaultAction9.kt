/*
 * No-op callback that replaces onNavigateToPersonalKnowledge when `$default` bit 0x200 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction9 : Function0<Unit> {
  override operator fun invoke() {}
}
