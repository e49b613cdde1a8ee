/*
 * Hands each requested size, together with this factory and the SecureRandom it holds, to a new
 * SecureRandomSource.
 */
package app.random;

import java.security.SecureRandom;

import sources.SecureRandomSource;

public final class SecureRandomSourceFactory
	implements RandomSourceFactory {

	// region Parameters

	public final SecureRandom random;

	// endregion

	public SecureRandomSourceFactory(final SecureRandom random) {

		this.random = random;
	}

	@Override
	public final RandomSource get(final int size) {

		return new SecureRandomSource(this, size);
	}
}
