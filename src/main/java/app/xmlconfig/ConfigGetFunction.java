package app.xmlconfig;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Dispatcher for the array getters and insert methods on {@link ConfigDocumentImpl.ConfigImpl}.
 * The selected operation is determined by the integer passed to the constructor.
 */
public final class ConfigGetFunction implements Function {
    public final int index;
    public final ConfigDocumentImpl.ConfigImpl config;

    public ConfigGetFunction(ConfigDocumentImpl.ConfigImpl config, int index) {
        this.index = index;
        this.config = config;
    }

    @Override
    public final Object apply(Object at) {
        int v = (int) at;
        switch (this.index) {
            case 0: return this.config.getExtensionArray(v);
            case 1: return this.config.insertNewExtension(v);
            case 2: return this.config.getNamespaceArray(v);
            case 3: return this.config.insertNewNamespace(v);
            case 4: return this.config.getUsertypeArray(v);
            case 5: return this.config.insertNewUsertype(v);
            case 6: return this.config.getQnameArray(v);
            default: return this.config.insertNewQname(v);
        }
    }
}
