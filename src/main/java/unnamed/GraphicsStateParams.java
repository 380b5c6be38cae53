/*
 * Typed accessors over a graphics-state parameter dictionary held in the inherited context map,
 * keyed by short names such as LW, LC, CA and OP. Most numeric entries go through the inherited
 * resolveNumber. The dash pattern and the overprint flags are unpacked by hand from the raw stored
 * values.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class GraphicsStateParams extends NameTreeBase {

	public GraphicsStateParams(ColorSpace paramPdfName, SyncHashTable paramHashtable) {
		super(paramPdfName, paramHashtable);
	}

	Number getLineWidth() {
		return resolveNumber("LW");
	}

	Number getLineCap() {
		return resolveNumber("LC");
	}

	Number getLineJoin() {
		return resolveNumber("LJ");
	}

	Number getMiterLimit() {
		return resolveNumber("ML");
	}

	/**
	 * Expects D to be a two-element Vector: a Vector of numbers, then a phase Number. Returns a
	 * new Vector holding the float[] dashes and the phase, or null when D is absent. An empty dash
	 * array becomes [null, 0.0], so D = [[], 3] yields [null, 0.0] and the phase is dropped.
	 */
	Vector getDashPattern() {
		Vector localVector = null;
		Float localFloat = new Float(0.0F);
		float[] arrayOfFloat = null;
		if (context.containsKey("D")) {
			try {
				Vector localVector1 = (Vector) context.get("D");
				Number localNumber = (Number) localVector1.elementAt(1);
				Vector localVector2 = (Vector) localVector1.elementAt(0);
				int j;
				if (localVector2.size() > 0) {
					Enumeration localEnumeration = localVector2.elements();
					arrayOfFloat = new float[localVector2.size()];
					for (j = 0; localEnumeration.hasMoreElements(); j++) {
						arrayOfFloat[j] = ((Number) localEnumeration.nextElement()).floatValue();
					}
				} else {
					arrayOfFloat = null;
					localNumber = new Float(0.0F);
				}
				localVector = new Vector(2);
				localVector.add(arrayOfFloat);
				localVector.add(localNumber);
			} catch (ClassCastException localClassCastException) {
				if (Log.isErrorEnabled()) {
					Log.logMessageAndThrowable("Dash pattern syntax error: ", localClassCastException);
				}
			}
		}
		return localVector;
	}

	Number getStrokeAlpha() {
		return resolveNumber("CA");
	}

	Number getFillAlpha() {
		return resolveNumber("ca");
	}

	/**
	 * Accepts a Boolean or a String. A String goes through Boolean.valueOf, so only a
	 * case-insensitive "true" maps to TRUE and any other text to FALSE. An absent entry or any
	 * other type gives null.
	 */
	Boolean getStrokeOverprint() {
		Boolean localBoolean = null;
		Object localObject = getObject("OP");
		if ((localObject instanceof String))
			localBoolean = Boolean.valueOf((String) localObject);
		else if ((localObject instanceof Boolean))
			localBoolean = (Boolean) localObject;
		return localBoolean;
	}

	/**
	 * Same conversion as getStrokeOverprint, but for the lowercase op key.
	 */
	Boolean getFillOverprint() {
		Boolean localBoolean = null;
		Object localObject = getObject("op");
		if ((localObject instanceof String))
			localBoolean = Boolean.valueOf((String) localObject);
		else if ((localObject instanceof Boolean))
			localBoolean = (Boolean) localObject;
		return localBoolean;
	}

	/** The text render mode, under the name of the content stream's Tr operator. */
	Number getRenderMode() {
		return resolveNumber("Tr");
	}

	Number getOverprintMode() {
		return resolveNumber("OPM");
	}
}
