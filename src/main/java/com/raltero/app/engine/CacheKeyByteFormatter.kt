/*
 * Formats one byte as two lowercase hex digits, so -1 gives ff.
 */
package com.raltero.app.engine

private val CacheKeyByteFormatter = { byte: Byte -> "%02x".format(byte) }
