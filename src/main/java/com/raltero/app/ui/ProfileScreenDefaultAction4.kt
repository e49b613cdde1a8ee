/*
 * No-op callback that replaces onNavigateToScripts when `$default` bit 0x10 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction4 : Function0<Unit> {
  override operator fun invoke() {}
}
