package app.session;

/**
 * Basic abstract type of all holders.
 */
public abstract class AbstractHolder extends androidx.camera.extensions.internal.sessionprocessor.d_2 {

    /**
     * Stores the holding value.
     */
    public BytesValue value;
}
