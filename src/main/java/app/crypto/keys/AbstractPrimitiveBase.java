package app.crypto.keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AbstractPrimitiveBase
	extends AsymmetricKeyParameter {

	/**
	 * Every subclass reaches AsymmetricKeyParameter with false and cannot choose otherwise.
	 */
	protected AbstractPrimitiveBase() {

		super(false);
	}
}
