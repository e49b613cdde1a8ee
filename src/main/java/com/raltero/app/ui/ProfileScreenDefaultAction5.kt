/*
 * No-op callback that replaces onNavigateToSupport when `$default` bit 0x20 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction5 : Function0<Unit> {
  override operator fun invoke() {}
}
