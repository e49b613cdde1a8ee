package app.crypto.keys;

import params.ParameterBase;

public abstract class AbstractPrimitiveBase
	extends ParameterBase {

	/**
	 * Every subclass reaches ParameterBase with false and cannot choose otherwise.
	 */
	protected AbstractPrimitiveBase() {

		super(false);
	}
}
