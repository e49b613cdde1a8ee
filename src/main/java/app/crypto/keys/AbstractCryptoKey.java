/*
 * Empty abstract base whose only effect is implementing d_2.
 */
package app.crypto.keys;

import org.bouncycastle.crypto.d_2;

public abstract class AbstractCryptoKey
	implements d_2 {
}
