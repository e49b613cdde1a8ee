/*
 * Adapts one indexed set method of a CTShapetypeImpl to a BiConsumer, chosen by the kind fixed at
 * construction. accept replaces the child at index i with t. t is cast to the element type of the
 * chosen list, so a mismatched object throws ClassCastException before the setter runs. The kind
 * numbers differ from those in ShapetypeArrayRemover: kind 1 here sets path, while there it
 * removes bordertop. Lists such as callout, skew and the border lists have no case here.
 */
package app.vml.adapters;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.BiConsumer;

public final class ShapetypeArraySetter
	implements BiConsumer {

	// region Parameters

	public final int _kind;

	public final CTShapetypeImpl _shapetype;

	// endregion

	public ShapetypeArraySetter(final CTShapetypeImpl shapetype, final int kind) {

		_kind = kind;
		_shapetype = shapetype;
	}

	@Override
	public final void accept(final Object i, final Object t) {

		// For example, kind 3 with 2 and a CTFill stores that fill at index 2.
		switch (_kind) {
			case 0:
				_shapetype.setLockArray((Integer) i, (CTLock) t);
				break;
			case 1:
				_shapetype.setPathArray((Integer) i, (CTPath) t);
				break;
			case 2:
				_shapetype.setClientDataArray((Integer) i, (CTClientData) t);
				break;
			case 3:
				_shapetype.setFillArray((Integer) i, (CTFill) t);
				break;
			case 4:
				_shapetype.setStrokeArray((Integer) i, (CTStroke) t);
				break;
			case 5:
				_shapetype.setTextpathArray((Integer) i, (CTTextPath) t);
				break;
			case 6:
				_shapetype.setFormulasArray((Integer) i, (CTFormulas) t);
				break;
			case 7:
				_shapetype.setSignaturelineArray((Integer) i, (CTSignatureLine) t);
				break;
			case 8:
				// Fully qualified names keep these types apart from the other imported schema
				// classes.
				_shapetype.setShadowArray((Integer) i, (com.microsoft.schemas.vml.CTShadow) t);
				break;
			case 9:
				_shapetype.setAnchorlockArray((Integer) i, (com.microsoft.schemas.office.word.CTAnchorLock) t);
				break;
			case 10:
				_shapetype.setHandlesArray((Integer) i, (CTHandles) t);
				break;
			case 11:
				_shapetype.setTextboxArray((Integer) i, (CTTextbox) t);
				break;
			case 12:
				_shapetype.setWrapArray((Integer) i, (CTWrap) t);
				break;
			// Kind 13, and also any value outside 0 to 12, sets imagedata.
			default:
				_shapetype.setImagedataArray((Integer) i, (CTImageData) t);
				break;
		}
	}
}
