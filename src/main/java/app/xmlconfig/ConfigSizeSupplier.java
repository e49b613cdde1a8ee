package app.xmlconfig;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Dispatcher for the {@code sizeOfXxxArray()} methods on {@link ConfigDocumentImpl.ConfigImpl}.
 * The selected array is determined by the integer passed to the constructor.
 */
public final class ConfigSizeSupplier implements Supplier {
    public final int index;
    public final ConfigDocumentImpl.ConfigImpl config;

    public ConfigSizeSupplier(ConfigDocumentImpl.ConfigImpl config, int index) {
        this.index = index;
        this.config = config;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: return this.config.sizeOfExtensionArray();
            case 1: return this.config.sizeOfNamespaceArray();
            case 2: return this.config.sizeOfUsertypeArray();
            default: return this.config.sizeOfQnameArray();
        }
    }
}
