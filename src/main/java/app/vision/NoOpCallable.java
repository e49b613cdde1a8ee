/*
 * Callable whose call() reads the shared VisionDetector logger and always returns null.
 */
package app.vision;

import java.util.concurrent.Callable;

import logging.Logger;

public final class NoOpCallable implements Callable {
    public static final NoOpCallable instance = new NoOpCallable();

    @Override
    public final Object call() {
        Logger logger = VisionDetector.LOGGER;
        return null;
    }
}
