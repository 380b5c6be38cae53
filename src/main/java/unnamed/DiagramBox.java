/*
 * One box of a diagram's layout tree, made for each layout node by the rule pass of DiagramBuilder:
 * the node's algorithm, shape, shape adjustments and constraint list, and the constraints that
 * other boxes aim at it. The print pass resolves those constraints into values (w, h, l, t,
 * primFontSz...) and the values into the box's bounds in twentieths of a point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramBox {
    /**
     * A rectangle in twentieths of a point; w and height are kept beside the edges.
     */
    static class Bounds {
        int left, top, right, bottom, w, height;
    }

    String name;
    DiagramBox parent;
    List children = new ArrayList();
    AlgorithmType shapeRef;
    /** The linDir parameter of the algorithm, null for the default fromL. */
    String textKey;
    /** The ar (aspect ratio) parameter of the algorithm. */
    Double scaleFactor;
    /** The data points that presOf selected for this box. */
    List<XPathNode> frameRef;
    /** The preset shape that is drawn for this box, null for none. */
    String linkName;
    /** Shape adjustments by their index. */
    Map<Integer, Double> attributes = new HashMap<Integer, Double>();
    NodeTestType ptType;
    /** The box's own constraint list, resolved once the whole tree exists. */
    ListElementCollector styleRef;
    /** Resolved constraint values by constraint type. */
    Map<String, Double> constraintValues = new HashMap<String, Double>();
    Bounds bounds = new Bounds();
    int centerX;
    int centerY;
    private final List<ConditionHandler> constraints = new ArrayList<ConditionHandler>();
    private final List<DiagramBox> sources = new ArrayList<DiagramBox>();

    DiagramBox(String name) {
        this.name = name;
    }

    DiagramBox addChild(String childName) {
        DiagramBox child = new DiagramBox(childName);
        child.parent = this;
        children.add(child);
        return child;
    }

    /**
     * The first child of that name, or null.
     */
    DiagramBox findChild(String childName) {
        for (Object o : children) {
            DiagramBox child = (DiagramBox) o;
            if (childName == null ? child.name == null : childName.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The box a constraint is for: this box, or the child (ch) or descendant (des) named forName;
     * without forName the first child or descendant.
     */
    DiagramBox resolveTarget(ConditionHandler constr) {
        return select(constr.factorFor, constr.forName);
    }

    /**
     * The box whose value a constraint refers to (refFor, refForName), this box by default.
     */
    DiagramBox resolveSource(ConditionHandler constr) {
        return select(constr.refFor, constr.refForName);
    }

    private DiagramBox select(AxisSelector axis, String forName) {
        if (axis == null || axis == AxisSelector.SELF) {
            return forName == null || forName.equals(name) ? this : null;
        }
        for (Object o : children) {
            DiagramBox child = (DiagramBox) o;
            if (forName == null || forName.equals(child.name)) {
                return child;
            }
            if (axis == AxisSelector.DES) {
                DiagramBox found = child.select(axis, forName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void addConstraint(ConditionHandler constr, DiagramBox source) {
        constraints.add(constr);
        sources.add(source);
    }

    void dumpConstraints() {
        for (int i = 0; i < constraints.size(); i++) {
            ConditionHandler c = constraints.get(i);
            DiagramBox source = sources.get(i);
            DebugLog2.log(11, "  %s", c.typeFor.value());
            DebugLog2.logMessage(11, " <- " + (source == null ? "-" : source.name)
                    + (c.refType != null ? "." + c.refType.value() : "")
                    + (c.factValue != null ? " *" + c.factValue : "")
                    + (c.value != null ? " =" + c.value : "") + "\n");
        }
    }

    /**
     * Works out this box's constraint values: a constraint's val, else its source's refType value
     * times fact. Width and height that no constraint sets are the parent's.
     */
    void applyConstraints(DiagramBox parentBox) {
        for (int i = 0; i < constraints.size(); i++) {
            ConditionHandler c = constraints.get(i);
            DiagramBox source = sources.get(i);
            Double v = c.value;
            if (v == null && c.refType != null && source != null) {
                v = source.constraintValues.get(c.refType.value());
            }
            if (v != null && c.factValue != null) {
                v = v * c.factValue;
            }
            if (v != null && c.typeFor != null) {
                constraintValues.put(c.typeFor.value(), v);
            }
        }
        if (parentBox != null) {
            if (!constraintValues.containsKey("w") && parentBox.constraintValues.containsKey("w")) {
                constraintValues.put("w", parentBox.constraintValues.get("w"));
            }
            if (!constraintValues.containsKey("h") && parentBox.constraintValues.containsKey("h")) {
                constraintValues.put("h", parentBox.constraintValues.get("h"));
            }
        }
    }

    /**
     * The box's rectangle: its size scaled by the node placement and held to the aspect ratio;
     * a placed node is centred on its place, else the box sits at l/t inside its parent.
     */
    void computeBounds(ScaleState state) {
        double w = value("w") * state.xScale;
        double h = value("h") * state.yScale;
        if (state.cachedRatio != null && state.cachedRatio > 0 && h > 0) {
            if (w / h > state.cachedRatio) {
                w = h * state.cachedRatio;
            } else {
                h = w / state.cachedRatio;
            }
        }
        bounds.w = (int) w;
        bounds.height = (int) h;
        if (state.xIndex != 0 || state.yIndex != 0) {
            bounds.left = state.xIndex - bounds.w / 2;
            bounds.top = state.yIndex - bounds.height / 2;
        } else {
            bounds.left = (parent == null ? 0 : parent.bounds.left) + (int) value("l");
            bounds.top = (parent == null ? 0 : parent.bounds.top) + (int) value("t");
        }
        bounds.right = bounds.left + bounds.w;
        bounds.bottom = bounds.top + bounds.height;
    }

    private double value(String type) {
        Double v = constraintValues.get(type);
        return v == null ? 0 : v;
    }

    /**
     * The primary font size in points, 36 when no constraint sets it.
     */
    int getPrimaryFontSize() {
        Double v = constraintValues.get("primFontSz");
        return v == null ? 36 : v.intValue();
    }

    /**
     * The value of a layout variable for this box; dir is rev when the linear direction runs from
     * the right or the bottom, else norm.
     */
    String mapDirection(String variable) {
        if ("dir".equals(variable)) {
            return "fromR".equals(textKey) || "fromB".equals(textKey) ? "rev" : "norm";
        }
        return "";
    }
}
