/*
 * The line chart of a chart's plot area (c:lineChart, element id 1121 of
 * http://schemas.openxmlformats.org/drawingml/2006/chart): its grouping, its series in document
 * order and its smooth flag, which ChartDrawingParser reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FallbackElement32 extends XmlElement3 {
    public ValueElement36 groupingNode;
    public List childList;
    public BooleanValueElement2 smoothing;

    public FallbackElement32(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 952:  // grouping
                    groupingNode = (ValueElement36) child;
                    return;
                case 1655:  // ser
                    if (childList == null) {
                        childList = new ArrayList();
                    }
                    childList.add(child);
                    return;
                case 1741:  // smooth
                    smoothing = (BooleanValueElement2) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
