/*
 * A stateless idle scan state shared through the single static INSTANCE.
 */
package com.raltero.app.viewmodel;

public final class PortraitIdle extends ScanState {

    public static final PortraitIdle INSTANCE = new PortraitIdle();
}
