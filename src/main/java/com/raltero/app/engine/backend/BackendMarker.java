/*
 * Declares no members, so it can only serve as a type tag.
 */
package com.raltero.app.engine.backend;

public interface BackendMarker {
}
