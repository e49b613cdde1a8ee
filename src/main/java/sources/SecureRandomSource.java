package sources;

import app.random.RandomSource;
import app.random.SecureRandomSourceFactory;

/**
 * Written from its one caller, SecureRandomSourceFactory.get: a source of the requested size whose
 * bytes come from the factory's SecureRandom, fresh on every getBytes call.
 */
public final class SecureRandomSource
	implements RandomSource {

	// region Parameters

	public final SecureRandomSourceFactory factory;

	public final int size;

	// endregion

	public SecureRandomSource(final SecureRandomSourceFactory factory, final int size) {

		this.factory = factory;
		this.size = size;
	}

	@Override
	public final int getSize() {

		return size;
	}

	@Override
	public final byte[] getBytes() {

		final byte[] bytes = new byte[size];

		factory.random.nextBytes(bytes);
		return bytes;
	}
}
