/*
 * Indexes a diagram's layout tree by node name, starting at the drawing's numbering node and
 * walking the tree recursively. For each layout node it records the node itself and an ObjectInfo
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

    private void indexNode(DiagramLayoutElement layoutnode) {
        Log2.logf(11, "Diagram layout node: %s\n", layoutnode.name);
        // The indent raised here is lowered at the end of the method, so every log line for this
        // node's children is shifted by 4.
        Log2.indent(11, 4);
        if (layoutnode.name != null) nodesByName.put(layoutnode.name, layoutnode);
        ObjectInfo classopmany = new ObjectInfo();
        indexChildren(layoutnode.children, classopmany);
        Log2.log(11, "Adding layout name="
            + layoutnode.name
            + " type="
            + classopmany.description
            + "\n");
        // The summary is stored only after all children are walked, so it includes everything
        // merged from named-element and for-each children.
        if (layoutnode.name != null) layoutsByName.put(layoutnode.name, classopmany);
        Log2.indent(11, -4);
    }

    // Collects algorithm and shape type information from the layout children
    private void indexChildren(List children, ObjectInfo classopmany) {
        if (children != null) {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                XmlElement3 child = (XmlElement3) iterator.next();
                int childOrdinal = child.elementId;
                switch (childOrdinal) {
                    case 214: {
                        DiagramAlgorithm algorithmelement = (DiagramAlgorithm) child;
                        Log2.logf(11, "Algorithm type: %s\n", algorithmelement.type.value());
                        classopmany.type = algorithmelement.type;
                        if (algorithmelement.items != null) {
                            Iterator iterator1 = algorithmelement.items.iterator();
                            while (iterator1.hasNext()) {
                                TypedValueElement2 typedvalueelement2 =
                                        (TypedValueElement2) iterator1.next();
                                Log2.logf(11, "Parameter " + typedvalueelement2.valueType.value() + ": %s\n", typedvalueelement2.value);
                                // Only the LIN_DIR parameter is kept; every other parameter is
                                // only logged.
                                if (typedvalueelement2.valueType == LayoutAttribute.LIN_DIR)
                                    classopmany.label = typedvalueelement2.value;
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
                        ListElementCollector container = (ListElementCollector) child;
                        // Constraints are only logged and do not change the summary.
                        if (container.m_lst != null) {
                            Iterator iterator2 = container.m_lst.iterator();
                            while (iterator2.hasNext()) {
                                ConditionElement constraintItem =
                                        (ConditionElement) iterator2.next();
                                ConditionElement constraint = constraintItem;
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
                        PicShapeNode shapetypeelement = (PicShapeNode) child;
                        Log2.logf(11, "Shape type %s\n", shapetypeelement.type);
                        // A null type is ignored, so it cannot erase a shape type set by an
                        // earlier child.
                        if (shapetypeelement.type != null) classopmany.description = shapetypeelement.type;
                        continue;
                    }
                    case 1095:
                        DiagramLayoutElement childNode = (DiagramLayoutElement) child;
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

    private void indexForEach(AxisSpec axisSpec, ObjectInfo sourceInfo) {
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
    ObjectInfo findLayout(String name) {
        return (ObjectInfo) layoutsByName.get(name);
    }

}
