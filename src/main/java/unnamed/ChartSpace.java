/*
 * Collects the parsed children of a chart-space element in namespace 1 and routes each child by
 * its numeric tag type to a setter or a list. createChild builds the element for tag 1655 itself
 * and leaves the rest to the superclass. addChildForTag later receives the built child and stores
 * it, and it passes unknown tags or other namespaces to the superclass. A repeated single-valued
 * tag overwrites the earlier value, while charts and extensions build up in lists that are created
 * lazily.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChartSpace extends XmlElement3 {
    /**
     * Stays null until the first chart child arrives, so readers must treat null as no charts.
     */
    public List charts;
    public DrawingChildElement drawing;
    public SingleChildRecord legend;
    public ListElement fill;
    /**
     * Stays null until the first tag-1655 child is added.
     */
    public List extensions;
    public BooleanValueElement2 style;
    public ValueElement36 theme;

    @Override
    public void addChildForTag(int namespace, int type, ChildElement3 src) {
        // Each cast assumes the child built for that tag has the matching class; a different class
        // would throw ClassCastException.
        if (namespace == 1) {
            switch (type) {
                case 292:
                    addChart((LongValueElement2) src);
                    return;
                case 617:
                    setDrawing((DrawingChildElement) src);
                    return;
                case 758:
                    setLegend((SingleChildRecord) src);
                    return;
                case 824:
                    setFill((ListElement) src);
                    return;
                case 952:
                    setTheme((ValueElement36) src);
                    return;
                case 1655:
                    addExtension((TableChildren) src);
                    return;
                case 2029:
                    setStyle((BooleanValueElement2) src);
                    return;
                default:
                    break;
            }
        }
        super.addChildForTag(namespace, type, src);
    }

    public void setFill(ListElement fill) {
        this.fill = fill;
    }

    public void setLegend(SingleChildRecord legend) {
        this.legend = legend;
    }

    public void addExtension(TableChildren chartExt) {
        if (this.extensions == null) {
            this.extensions = new ArrayList();
        }
        this.extensions.add(chartExt);
    }

    public void setTheme(ValueElement36 theme) {
        this.theme = theme;
    }

    public void setDrawing(DrawingChildElement drawing) {
        this.drawing = drawing;
    }

    public ChartSpace(int namespace, int type) {
        super(namespace, type);
    }

    @Override
    public ChildElement3 createChild(int namespace, int type) {
        if (namespace == 1) {
            switch (type) {
                case 1655:
                    // Tag 1655 is built as TableChildren so that addChildForTag can cast it when
                    // it comes back as an extension.
                    return new TableChildren(namespace, type);
            }
        }
        return super.createChild(namespace, type);
    }

    public void addChart(LongValueElement2 chart) {
        if (this.charts == null) {
            this.charts = new ArrayList();
        }
        this.charts.add(chart);
    }

    public void setStyle(BooleanValueElement2 style) {
        this.style = style;
    }
}
