/*
 * Adapts one indexed remove method of a CTShapetypeImpl to a Consumer, chosen by the kind fixed at
 * construction. Calling accept deletes the child at the given Integer index from that list. The
 * numbering is independent of the other adapters, for example kind 1 here removes bordertop. A
 * non-Integer argument throws ClassCastException, and null fails when it is unboxed.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Consumer;

public final class ShapetypeArrayRemover
	implements Consumer {

	// region Parameters

	public final int _kind;

	public final CTShapetypeImpl _shapetype;

	// endregion

	public ShapetypeArrayRemover(final CTShapetypeImpl shapetype, final int kind) {

		_kind = kind;
		_shapetype = shapetype;
	}

	@Override
	public final void accept(final Object x) {

		// For example, kind 6 with 0 removes the first fill child.
		switch (_kind) {
			case 0:
				_shapetype.removeLock((Integer) x);
				break;
			case 1:
				_shapetype.removeBordertop((Integer) x);
				break;
			case 2:
				_shapetype.removeExtrusion((Integer) x);
				break;
			case 3:
				_shapetype.removeClippath((Integer) x);
				break;
			case 4:
				_shapetype.removePath((Integer) x);
				break;
			case 5:
				_shapetype.removeClientData((Integer) x);
				break;
			case 6:
				_shapetype.removeFill((Integer) x);
				break;
			case 7:
				_shapetype.removeStroke((Integer) x);
				break;
			case 8:
				_shapetype.removeTextpath((Integer) x);
				break;
			case 9:
				_shapetype.removeBorderright((Integer) x);
				break;
			case 10:
				_shapetype.removeFormulas((Integer) x);
				break;
			case 11:
				_shapetype.removeTextdata((Integer) x);
				break;
			case 12:
				_shapetype.removeSignatureline((Integer) x);
				break;
			case 13:
				_shapetype.removeShadow((Integer) x);
				break;
			case 14:
				_shapetype.removeAnchorlock((Integer) x);
				break;
			case 15:
				_shapetype.removeCallout((Integer) x);
				break;
			case 16:
				_shapetype.removeHandles((Integer) x);
				break;
			case 17:
				_shapetype.removeBorderbottom((Integer) x);
				break;
			case 18:
				_shapetype.removeTextbox((Integer) x);
				break;
			case 19:
				_shapetype.removeSkew((Integer) x);
				break;
			case 20:
				_shapetype.removeBorderleft((Integer) x);
				break;
			case 21:
				_shapetype.removeWrap((Integer) x);
				break;
			// Kind 22, and also any value outside 0 to 21, removes an imagedata child.
			default:
				_shapetype.removeImagedata((Integer) x);
				break;
		}
	}
}
