/*
 * Builds a tree of nodes over the points of a diagram's data model and evaluates simple path steps
 * against one node. fromDataModel links nodes through parent-of connections and returns the
 * document root. The three select methods unpack the axes, point types, start positions and counts
 * of different step holders into the shared selectAxis. That method matches the node itself and
 * its direct children by point type, then applies a 1-based start and a count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XPathNode {
    /**
     * Nodes built by fromDataModel always have a point. The self test still checks this for null,
     * but the child test does not.
     */
    DiagramPoint owner;
    /**
     * Raw list of child XPathNodes in srcOrd order. One node can appear under several parents if
     * the connections say so.
     */
    List children;

    XPathNode(DiagramPoint owner) {
        this.owner = owner;
        this.children = new ArrayList();
    }

    /**
     * The node tree of a diagram's data model: one node per point, each parOf connection (the
     * default type) hangs its destination under its source in srcOrd order; the root is the doc
     * point, or null when there is none.
     */
    static XPathNode fromDataModel(DiagramDataElement model) {
        Map<String, XPathNode> byId = new HashMap<String, XPathNode>();
        XPathNode root = null;
        if (model.pointList != null && model.pointList.entries != null) {
            for (Object o : model.pointList.entries) {
                DiagramPoint point = (DiagramPoint) o;
                XPathNode node = new XPathNode(point);
                // A repeated modelId replaces the earlier map entry, so connections then attach to
                // the later node.
                byId.put(point.modelId, node);
                // Only the first DOC point becomes the root.
                if (root == null && point.pointType == PointType.DOC) {
                    root = node;
                }
            }
        }
        if (model.connectionList != null && model.connectionList.connections != null) {
            // Sorting a copy leaves the model's own list unchanged; Collections.sort is stable, so
            // connections with equal srcOrd keep their list order.
            List<ConnectElement> links = new ArrayList<ConnectElement>(model.connectionList.connections);
            Collections.sort(links, new Comparator<ConnectElement>() {
                public int compare(ConnectElement a, ConnectElement b) {
                    return Long.compare(a.srcOrd, b.srcOrd);
                }
            });
            for (ConnectElement link : links) {
                XPathNode parent = byId.get(link.srcId);
                XPathNode child = byId.get(link.destId);
                // A connection with an unknown source or destination id is skipped instead of
                // failing.
                if ((link.connectorType == null || link.connectorType == RelationshipType.PAR_OF)
                        && parent != null && child != null) {
                    parent.children.add(child);
                }
            }
        }
        return root;
    }

    int countNodes(LocationStep step) {
        // Counts the nodes the step selects from this node, after start and count are applied.
        return selectFromStep(step).size();
    }

    List<XPathNode> selectFromFilter(ChartSeriesData filter) {
        return selectAxis(filter.entries, filter.types, filter.startIndexes, filter.counts);
    }

    List<XPathNode> selectFromPath(ChartDataParser path) {
        return selectAxis(path.axes, path.ptTypes, path.starts, path.counts);
    }

    List<XPathNode> selectFromStep(LocationStep step) {
        return selectAxis(step.axes, step.ptTypes, step.stValues, step.counts);
    }

    /**
     * axis and ptType are parallel lists, where entry i of ptType tests axis i. Only the first
     * start and the first count are used, and they apply to the whole result.
     */
    private List<XPathNode> selectAxis(List axis, List ptType, List ptStart, List ptCount) {
        List<XPathNode> result = new ArrayList<XPathNode>();
        Iterator<AxisType> iterator = axis.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            AxisType current = iterator.next();
            if (current == AxisType.SELF || current == AxisType.DES_OR_SELF) {
                // With no point types, the node matches itself unconditionally.
                if (ptType == null) {
                    result.add(this);
                } else {
                    // A missing type for this axis defaults to NODE.
                    NodeTestType tp = i < ptType.size() ? (NodeTestType) ptType.get(i) : NodeTestType.NODE;
                    if (this.owner != null && this.owner.pointType.value().equals(tp.value())) {
                        result.add(this);
                    }
                }
            }
            switch (current) {
                case SELF:
                    break;
                case DES:
                case CH:
                case DES_OR_SELF:
                    // DES, CH and DES_OR_SELF each examine only this node's direct children. A
                    // child is kept when its point type value equals the test's value, and with no
                    // types given the test is NODE.
                    for (XPathNode child : (List<XPathNode>) this.children) {
                        NodeTestType tp = NodeTestType.NODE;
                        if (ptType != null && i < ptType.size()) {
                            tp = (NodeTestType) ptType.get(i);
                        }
                        if (child.owner.pointType.value().equals(tp.value())) {
                            result.add(child);
                        }
                    }
                    break;
                default:
                    // Other axes add nothing and are only logged.
                    logUnsupportedAxis("axis:" + current.value());
                    break;
            }
            i++;
        }
        // Positions in the path are 1-based
        int start = 0;
        if (ptStart == null || ptStart.get(0) == null) {
            start = 0;
        } else {
            // A start of 2 becomes index 1; a non-null ptStart must have at least one element.
            start = ((Integer) ptStart.get(0)) - 1;
        }
        int count = 0;
        if (ptCount != null) {
            count = ((Long) ptCount.get(0)).intValue();
        }
        // With no start offset and no positive count, the collected list is returned as it is, for
        // example for start 1 and no count.
        if (start <= 0 && count <= 0) {
            return result;
        }
        List<XPathNode> selected = new ArrayList<XPathNode>();
        int index;
        // When only a start is given, 5 results with start 3 keep indexes 2 to 4; the loop below
        // then adds nothing because count is 0.
        if (count == 0) {
            for (index = start; index < result.size(); index++) {
                selected.add(result.get(index));
            }
        } else {
            index = start;
        }
        // Takes up to count nodes from start, so start 2 and count 2 on 5 results keep indexes 1
        // and 2; the loop stops early at the end of the list.
        while (index < result.size() && count > 0) {
            selected.add(result.get(index));
            int count2 = count - 1;
            index++;
            count = count2;
        }
        return selected;
    }

    private void logUnsupportedAxis(String axis) {
        DebugLog2.log(11, "!!!oops: %s\n", axis);
    }
}
