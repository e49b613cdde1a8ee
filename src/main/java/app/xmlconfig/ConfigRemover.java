package app.xmlconfig;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Dispatcher for the four array removers on {@link ConfigDocumentImpl.ConfigImpl}:
 * {@code removeExtension}, {@code removeNamespace}, {@code removeUsertype}, and
 * {@code removeQname}. Each method takes an integer index argument.
 */
public final class ConfigRemover implements Consumer {
    public final int index;
    public final ConfigDocumentImpl.ConfigImpl config;

    public ConfigRemover(ConfigDocumentImpl.ConfigImpl config, int index) {
        this.index = index;
        this.config = config;
    }

    @Override
    public final void accept(Object at) {
        switch (this.index) {
            case 0: this.config.removeExtension((int) at); break;
            case 1: this.config.removeNamespace((int) at); break;
            case 2: this.config.removeUsertype((int) at); break;
            default: this.config.removeQname((int) at); break;
        }
    }
}
