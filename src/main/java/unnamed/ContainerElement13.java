package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the typed children of namespace 1. Each single-valued slot keeps only the last child
 * seen, while text runs accumulate in order.
 */
public class ContainerElement13
extends XmlElement3 {
    public TextBody textBody;
    public LongValueElement2 chartReference;
    public ShapeElement2 shape;
    public SizeInfo sizeInfo;
    public LongValueElement2 extraChartReference;
    public List textRuns;
    public SectionElement section;
    public LongValueElement2 alternateChartReference;
    public DrawingChildElement drawing;
    public PairHandler pairHandler;
    public ShapePropertyElement chartLayout;
    /** The marker of a line series (c:marker). */
    public DrawingGroupElement dataSource;

    public ContainerElement13(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        // Tags outside this list, or outside namespace 1, are handed to the superclass. A child of
        // an unexpected type under one of these tags throws ClassCastException.
        if (namespace == 1) {
            switch (tag) {
                case 442: {
                    this.setShape((ShapeElement2)child);
                    return;
                }
                case 617: {
                    this.setDrawing((DrawingChildElement)child);
                    return;
                }
                case 619: {
                    this.addTextRun((TextRunElement)child);
                    return;
                }
                // Three tags fill three separate LongValueElement2 slots, so the tag decides which
                // slot is used. Swapping the cases would swap the stored references.
                case 822: {
                    this.setExtraChartReference((LongValueElement2)child);
                    return;
                }
                case 824: {
                    this.setTextBody((TextBody)child);
                    return;
                }
                case 1027: {
                    this.setChartReference((LongValueElement2)child);
                    return;
                }
                case 1352: {
                    this.setAlternateChartReference((LongValueElement2)child);
                    return;
                }
                case 1419: {
                    this.setSection((SectionElement)child);
                    return;
                }
                case 1760: {
                    this.setChartLayout((ShapePropertyElement)child);
                    return;
                }
                case 1969: {
                    this.setSizeInfo((SizeInfo)child);
                    return;
                }
                case 2020: {
                    this.setPairHandler((PairHandler)child);
                    return;
                }
                case 1197: {
                    this.dataSource = (DrawingGroupElement)child;
                    return;
                }
            }
        }
        super.attachChild(namespace, tag, child);
    }

    /**
     * The list is created on first use and stays null when the element has no text runs.
     */
    public void addTextRun(TextRunElement textRunElement) {
        if (this.textRuns == null) {
            this.textRuns = new ArrayList();
        }
        this.textRuns.add(textRunElement);
    }

    public void setShape(ShapeElement2 shapeElement2) {
        this.shape = shapeElement2;
    }

    public void setTextBody(TextBody textBody) {
        this.textBody = textBody;
    }

    public void setSizeInfo(SizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public void setSection(SectionElement sectionElement) {
        this.section = sectionElement;
    }

    public void setChartLayout(ShapePropertyElement chartLayout) {
        this.chartLayout = chartLayout;
    }

    public void setDrawing(DrawingChildElement drawing) {
        this.drawing = drawing;
    }

    public void setPairHandler(PairHandler pairHandler) {
        this.pairHandler = pairHandler;
    }

    public void setChartReference(LongValueElement2 chartReference) {
        this.chartReference = chartReference;
    }

    public void setAlternateChartReference(LongValueElement2 chartReference) {
        this.alternateChartReference = chartReference;
    }

    public void setExtraChartReference(LongValueElement2 chartReference) {
        this.extraChartReference = chartReference;
    }
}
