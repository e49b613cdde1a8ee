/*
 * Adapts one indexed accessor of a CTLineImpl to a Function, chosen by the kind fixed at
 * construction. Even kinds from 0 to 28 return the existing child element at the given index. Odd
 * kinds insert a new child at that index and return it, and they come in pairs with the even kind
 * before them, for example 2 and 3 for fill. The argument is cast to Integer, so a non-Integer
 * throws ClassCastException and null fails when it is unboxed.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

public final class LineArrayAccessor
	implements Function {

	// region Parameters

	public final int _kind;

	public final CTLineImpl _line;

	// endregion

	public LineArrayAccessor(final CTLineImpl line, final int kind) {

		_kind = kind;
		_line = line;
	}

	@Override
	public final Object apply(final Object i) {

		// For example, kind 4 applied to 2 returns the callout element at index 2, while kind 5
		// applied to 2 inserts a new callout there.
		switch (_kind) {
			case 0:
				return _line.getHandlesArray((Integer) i);
			case 1:
				return _line.insertNewHandles((Integer) i);
			case 2:
				return _line.getFillArray((Integer) i);
			case 3:
				return _line.insertNewFill((Integer) i);
			case 4:
				return _line.getCalloutArray((Integer) i);
			case 5:
				return _line.insertNewCallout((Integer) i);
			case 6:
				return _line.getBorderbottomArray((Integer) i);
			case 7:
				return _line.insertNewBorderbottom((Integer) i);
			case 8:
				return _line.getStrokeArray((Integer) i);
			case 9:
				return _line.insertNewStroke((Integer) i);
			case 10:
				return _line.getPathArray((Integer) i);
			case 11:
				return _line.insertNewPath((Integer) i);
			case 12:
				return _line.getImagedataArray((Integer) i);
			case 13:
				return _line.insertNewImagedata((Integer) i);
			case 14:
				return _line.getFormulasArray((Integer) i);
			case 15:
				return _line.insertNewFormulas((Integer) i);
			case 16:
				return _line.getTextpathArray((Integer) i);
			case 17:
				return _line.insertNewTextpath((Integer) i);
			case 18:
				return _line.getClippathArray((Integer) i);
			case 19:
				return _line.insertNewClippath((Integer) i);
			case 20:
				return _line.getTextdataArray((Integer) i);
			case 21:
				return _line.insertNewTextdata((Integer) i);
			case 22:
				return _line.getBorderrightArray((Integer) i);
			case 23:
				return _line.insertNewBorderright((Integer) i);
			case 24:
				return _line.getBordertopArray((Integer) i);
			case 25:
				return _line.insertNewBordertop((Integer) i);
			case 26:
				return _line.getLockArray((Integer) i);
			case 27:
				return _line.insertNewLock((Integer) i);
			case 28:
				return _line.getBorderleftArray((Integer) i);
			// Kind 29, and also any value outside 0 to 28 such as -1 or 40, falls through to
			// inserting a borderleft element.
			default:
				return _line.insertNewBorderleft((Integer) i);
		}
	}
}
