/*
 * No-op callback that replaces onNavigateToAiSettings when `$default` bit 0x80 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction7 : Function0<Unit> {
  override operator fun invoke() {}
}
