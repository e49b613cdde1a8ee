package app.crypto.extensions;

import encoding.EncodedText;
import encoding.TextValue;

import org.bouncycastle.util.i_2;

public final class CertUrlExtension
	extends TextValue {

	// region Parameters

	public final int _type;

	// endregion

	public CertUrlExtension(final EncodedText stream, final int type) {

		super(i_2.a(stream.contents));
		_type = type;
	}

	@Override
	public final String toString() {

		// A nonzero type gets the Verisign label, and zero gets the Netscape label.
		return (_type != 0 ?
			"VerisignCzagExtension: " :
			"NetscapeRevocationURL: ")
			.concat(i_2.a(contents));
	}
}
