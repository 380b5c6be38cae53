package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XPathNode {
    DiagramPoint owner;
    List children;

    XPathNode(DiagramPoint owner) {
        this.owner = owner;
        this.children = new ArrayList();
    }

    int countNodes(LocationStep step) {
        return selectFromStep(step).size();
    }

    RecordList selectFromFilter(ChartSeriesData filter) {
        return selectAxis(filter.entries, filter.types, filter.startIndexes, filter.counts);
    }

    RecordList selectFromPath(ChartDataParser path) {
        return selectAxis(path.axes, path.ptTypes, path.starts, path.counts);
    }

    RecordList selectFromStep(LocationStep step) {
        return selectAxis(step.axes, step.tests, step.starts, step.counts);
    }

    /**
     * The four lists run in parallel, one entry per axis position. ptType may be null or shorter
     * than axis, and then NODE is used as the child test.
     */
    private RecordList selectAxis(List axis, List ptType, List ptStart, List ptCount) {
        RecordList result = new RecordList();
        Iterator<Axis2> iterator = axis.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Axis2 current = iterator.next();
            // SELF and DES_OR_SELF add this node first, but only if its owner label matches the
            // test. With no test list, this node is always added.
            if (current == Axis2.SELF || current == Axis2.DES_OR_SELF) {
                if (ptType == null) {
                    result.add(this);
                } else {
                    NodeTestType tp = (NodeTestType) ptType.get(i);
                    if (this.owner != null && this.owner.label.value().equals(tp.value())) {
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
                    // DES is treated like CH here, so only direct children are matched, never
                    // deeper descendants.
                    for (XPathNode child : (List<XPathNode>) this.children) {
                        NodeTestType tp = NodeTestType.NODE;
                        if (ptType != null && i < ptType.size()) {
                            tp = (NodeTestType) ptType.get(i);
                        }
                        if (child.owner.label.value().equals(tp.value())) {
                            result.add(child);
                        }
                    }
                    break;
                default:
                    logUnsupportedAxis("axis:" + current.value());
                    break;
            }
            i++;
        }
        // Positions in the path are 1-based
        int start = 0;
        // Only the first start and count entries are used. When there is no start, selection
        // begins at index 0.
        if (ptStart == null || ptStart.get(0) == null) {
            start = 0;
        } else {
            start = ((Integer) ptStart.get(0)) - 1;
        }
        int count = 0;
        if (ptCount != null) {
            count = ((Long) ptCount.get(0)).intValue();
        }
        // A start of 0 or 1 with no positive count returns the full result unchanged.
        if (start <= 0 && count <= 0) {
            return result;
        }
        RecordList uniqueListWithSpecialSizeImpl = new RecordList();
        int i2;
        // A count of 0 copies everything from start to the end. Otherwise at most count items are
        // copied from start.
        if (count == 0) {
            for (i2 = start; i2 < result.size(); i2++) {
                uniqueListWithSpecialSizeImpl.add(result.get(i2));
            }
        } else {
            i2 = start;
        }
        while (i2 < result.size() && count > 0) {
            uniqueListWithSpecialSizeImpl.add(result.get(i2));
            int count2 = count - 1;
            i2++;
            count = count2;
        }
        return uniqueListWithSpecialSizeImpl;
    }

    private void logUnsupportedAxis(String axis) {
        DebugLog2.log(11, "!!!oops: %s\n", axis);
    }
}
