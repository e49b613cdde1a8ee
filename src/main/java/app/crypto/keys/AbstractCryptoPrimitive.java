/*
 * Empty abstract layer that adds nothing to AbstractPrimitiveBase's fixed constructor.
 */
package app.crypto.keys;

public abstract class AbstractCryptoPrimitive
	extends AbstractPrimitiveBase {
}
