/*
 * A progress callback that discards each value it receives.
 */
package com.raltero.app.engine.backend

internal val UploadProgressNoOp: (Float) -> Unit = { _ -> }
