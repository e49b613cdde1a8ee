package app.xmlconfig;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;

/**
 * Dispatcher for the interface array getter and insert method on {@code ExtensionconfigImpl}.
 * The selected operation is determined by the integer passed to the constructor.
 */
public final class ExtensionFunction implements Function {
    public final int index;
    public final ExtensionconfigImpl extensions;

    public ExtensionFunction(ExtensionconfigImpl extensions, int index) {
        this.index = index;
        this.extensions = extensions;
    }

    @Override
    public final Object apply(Object arg) {
        int v = (int) arg;
        switch (this.index) {
            case 0: return this.extensions.getInterfaceArray(v);
            default: return this.extensions.insertNewInterface(v);
        }
    }
}
