package app.xmlconfig;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Nsconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Qnameconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Usertypeconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Dispatcher for the four array setters on {@link ConfigDocumentImpl.ConfigImpl}:
 * {@code setExtensionArray}, {@code setNamespaceArray}, {@code setUsertypeArray}, and
 * {@code setQnameArray}. Each method takes an index and a new config holder.
 */
public final class ConfigSetter implements BiConsumer {
    public final int index;
    public final ConfigDocumentImpl.ConfigImpl config;

    public ConfigSetter(ConfigDocumentImpl.ConfigImpl config, int index) {
        this.index = index;
        this.config = config;
    }

    @Override
    public final void accept(Object at, Object holder) {
        int i = (int) at;
        switch (this.index) {
            case 0:
                this.config.setExtensionArray(i, (Extensionconfig) holder);
                break;
            case 1:
                this.config.setNamespaceArray(i, (Nsconfig) holder);
                break;
            case 2:
                this.config.setUsertypeArray(i, (Usertypeconfig) holder);
                break;
            default:
                this.config.setQnameArray(i, (Qnameconfig) holder);
                break;
        }
    }
}
