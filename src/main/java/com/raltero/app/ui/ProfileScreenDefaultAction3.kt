/*
 * No-op callback that replaces onNavigateToHistory when `$default` bit 0x8 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction3 : Function0<Unit> {
  override operator fun invoke() {}
}
