/*
 * Rebuilds a DER IA5 string from another IA5 string's octets and keeps an int type that selects
 * the label toString puts in front of the text.
 */
package app.crypto.extensions;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.util.Strings;

public final class CertUrlExtension
	extends DERIA5String {

	// region Parameters

	public final int _type;

	// endregion

	public CertUrlExtension(final ASN1IA5String stream, final int type) {

		super(Strings.fromByteArray(stream.getOctets()));
		_type = type;
	}

	@Override
	public final String toString() {

		// Any nonzero type selects the first label, and zero selects the second.
		return (_type != 0 ?
			"VerisignCzagExtension: " :
			"NetscapeRevocationURL: ")
			.concat(Strings.fromByteArray(getOctets()));
	}
}
