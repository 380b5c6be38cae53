/*
 * Indexes a diagram's layout tree by node name, starting at the drawing's numbering node and
 * walking the tree recursively. For each layout node it records the node itself and a SourceInfo2
 * summary of the algorithm type, linear direction and shape type found among its children.
 * Named-element and for-each children are walked into the same summary, while nested layout nodes
 * start their own. findLayout then looks up a summary by name.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class LayoutIndex {
    /**
     * Both tables are keyed by node name. Nodes without a name are skipped because Hashtable
     * rejects null keys, and a repeated name keeps the node indexed last.
     */
    private Hashtable nodesByName;
    private Hashtable layoutsByName;

    LayoutIndex(StyleSetElement drawing) {
        nodesByName = new Hashtable();
        layoutsByName = new Hashtable();
        indexNode(drawing.numbering);
    }

    private void indexNode(LayoutNode layoutnode) {
        Log2.logf(11, "Diagram layout node: %s\n", layoutnode.name);
        // The indent raised here is lowered at the end of the method, so every log line for this
        // node's children is shifted by 4.
        Log2.indent(11, 4);
        if (layoutnode.name != null) nodesByName.put(layoutnode.name, layoutnode);
        SourceInfo2 classopmany = new SourceInfo2();
        indexChildren(layoutnode.children, classopmany);
        Log2.log(11, "Adding layout name="
            + layoutnode.name
            + " type="
            + classopmany.shapeType
            + "\n");
        // The summary is stored only after all children are walked, so it includes everything
        // merged from named-element and for-each children.
        if (layoutnode.name != null) layoutsByName.put(layoutnode.name, classopmany);
        Log2.indent(11, -4);
    }

    // Collects algorithm and shape type information from the layout children
    private void indexChildren(List children, SourceInfo2 classopmany) {
        if (children != null) {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                ElementBase child = (ElementBase) iterator.next();
                int childOrdinal = child.elementType;
                switch (childOrdinal) {
                    case 214: {
                        AlgorithmElement algorithmelement = (AlgorithmElement) child;
                        Log2.logf(11, "Algorithm type: %s\n", algorithmelement.dataType.value());
                        classopmany.algorithmType = algorithmelement.dataType;
                        if (algorithmelement.children != null) {
                            Iterator iterator1 = algorithmelement.children.iterator();
                            while (iterator1.hasNext()) {
                                TypedValueElement2 typedvalueelement2 =
                                        (TypedValueElement2) iterator1.next();
                                Log2.logf(11, "Parameter " + typedvalueelement2.valueType.value() + ": %s\n", typedvalueelement2.value);
                                // Only the LIN_DIR parameter is kept; every other parameter is
                                // only logged.
                                if (typedvalueelement2.valueType == DiagramAttribute.LIN_DIR)
                                    classopmany.linearDirection = typedvalueelement2.value;
                            }
                        }
                        continue;
                    }
                    case 482: {
                        NamedChildElement namedchildelement = (NamedChildElement) child;
                        // Assumes the named element has at least one child and that the first is a
                        // FormulaElement. That child's children are merged into the same summary.
                        FormulaElement formulaelement = (FormulaElement) namedchildelement.children.get(0);
                        indexChildren(formulaelement.children, classopmany);
                        continue;
                    }
                    case 552: {
                        ConstraintContainer container = (ConstraintContainer) child;
                        // Constraints are only logged and do not change the summary.
                        if (container.constraints != null) {
                            Iterator iterator2 = container.constraints.iterator();
                            while (iterator2.hasNext()) {
                                ConditionElement constraintItem =
                                        (ConditionElement) iterator2.next();
                                ConditionElement constraint = (ConditionElement) constraintItem;
                                Log2.log(11, "Constraint type:" + constraint.type.value() + " for:" + constraint.forTarget + " forName:" + constraint.forName + " refType:" + constraint.refType + " fact:" + constraint.fact + " ptType:" + constraint.ptType + " refType:" + constraint.refType + "\n");
                            }
                        }
                        continue;
                    }
                    case 893: {
                        AxisSpec axisSpec = (AxisSpec) child;
                        indexForEach(axisSpec, classopmany);
                        continue;
                    }
                    case 1665: {
                        ShapeTypeElement shapetypeelement = (ShapeTypeElement) child;
                        Log2.logf(11, "Shape type %s\n", shapetypeelement.type);
                        // A null type is ignored, so it cannot erase a shape type set by an
                        // earlier child.
                        if (shapetypeelement.type != null) classopmany.shapeType = shapetypeelement.type;
                        continue;
                    }
                    case 1095:
                        LayoutNode childNode = (LayoutNode) child;
                        // A nested layout node gets its own summary through indexNode rather than
                        // adding to the enclosing one.
                        indexNode(childNode);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    private void indexForEach(AxisSpec axisSpec, SourceInfo2 sourceInfo) {
        // Only the first axis is read, and only for logging; the for-each children are merged into
        // the caller's summary.
        AxisType axColtype = (AxisType) axisSpec.axes.get(0);
        Log2.logf(11, "ForEach axis=%s\n", axColtype.value());
        Log2.indent(11, 4);
        indexChildren(axisSpec.children, sourceInfo);
        Log2.indent(11, -4);
    }


    /**
     * Returns null for a name that was never indexed.
     */
    SourceInfo2 findLayout(String name) {
        return (SourceInfo2) layoutsByName.get(name);
    }

}
