/*
 * Creates a RandomSource for a requested size.
 */
package app.random;

public interface RandomSourceFactory {

	RandomSource get(int size);
}
