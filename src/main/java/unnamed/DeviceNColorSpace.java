/*
 * Converts DeviceN-style component values to RGB. The constructor resolves the alternate space,
 * the tint function and the optional Colorants dictionary into colorantMap, then looks up a colour
 * space for each component name. toColor feeds the tint function's output to the first component's
 * space, or to the alternate space when that entry is null; without a tint function it copies the
 * inputs straight into the alternate space.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class DeviceNColorSpace extends ColorSpace2 {

    SyncHashTable colorantMap = new SyncHashTable();
    Vector componentNames;
    ColorSpace2 alternateSpace;

    FunctionBase tintTransform;
    ColorSpace2[] componentSpaces;

    DeviceNColorSpace(ContextStore cs, SyncHashTable stream_colorSpaces, Object nameObj, Object alternateObj,
                      Object tintTransformObj, Object attributeObj) {
        super(cs, stream_colorSpaces);

        // nameObj must be a Vector of names; its size fixes the component count that
        // getNumComponents reports.
        componentNames = (Vector) nameObj;

        alternateSpace = resolveColorSpace(cs, alternateObj);

        tintTransform = FunctionBase.create(cs, cs.resolveIfReference(tintTransformObj));

        if (attributeObj != null) {

            attributeObj = contextStore.resolveIfReference(attributeObj);

            SyncHashTable colorantObj = (SyncHashTable) contextStore.resolveProperty((SyncHashTable) attributeObj, "Colorants");

            if (colorantObj != null) {
                Enumeration en = colorantObj.keys();
                while (en.hasMoreElements()) {
                    Object newKey = en.nextElement();
                    Object newColorNameRef = colorantObj.get(newKey);
                    Object newColorName = contextStore.resolveIfReference(newColorNameRef);
                    // Keys are stored exactly as the Colorants dictionary supplies them, while the
                    // lookup below uses each name's toString, so a colorant is found only when
                    // those keys are equal.
                    colorantMap.put(newKey, resolveColorSpace(contextStore, newColorName));
                }
            }
        }

        componentSpaces = new ColorSpace2[componentNames.size()];
        for (int i = 0; i < componentSpaces.length; i++) {
            // A missing colorant leaves a null entry; toColor then uses the alternate space
            // instead.
            componentSpaces[i] = (ColorSpace2) colorantMap.get(componentNames.elementAt(i).toString());
        }
    }

    @Override
    public RgbColor toColor(float[] c) {
        RgbColor col;
        if (tintTransform == null) {
            // For example, one input value against a three-component alternate space gives {c[0],
            // 0, 0}; surplus inputs are dropped.
            float[] newCol = new float[alternateSpace.getNumComponents()];
            //the input may have fewer values than the alternate space has components
            int max = Math.min(newCol.length, c.length);
            for (int ii = 0; ii < max; ii++) {
                newCol[ii] = c[ii];
            }

            col = alternateSpace.toColor(newCol);

        } else {
            c = tintTransform.evaluate(c);

            // Only the first component's colorant space is consulted, whatever the component
            // count.
            if (componentSpaces[0] != null) {
                col = componentSpaces[0].toColor(adjustComponents(c));
            } else {
                col = alternateSpace.toColor(adjustComponents(c));
            }
        }

        return col;
    }

    @Override
    public int getNumComponents() {
        return componentNames.size();
    }
}
