/*
 * Supplies a byte array together with a reported size.
 */
package app.random;

public interface RandomSource {

	int getSize();

	byte[] getBytes();
}
