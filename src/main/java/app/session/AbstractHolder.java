package app.session;

/**
 * Basic abstract type of all holders.
 */
public abstract class AbstractHolder extends org.apache.commons.io.build.AbstractSupplier {

    /**
     * Stores the holding value.
     */
    public BytesValue value;
}
