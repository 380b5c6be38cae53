/*
 * Collects children under id 35: one primary data element, one secondary data element, and any
 * number of RowProps series kept in arrival order. createChild builds RowProps itself for (35,
 * 1807), which matches the cast addChild applies to that pair. Every other child is created and
 * added by ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataSeriesElement extends ElementBase {
    public ReferenceElement5 primaryData;
    public List series;
    public LatentStylesDefinition secondaryData;

    public DataSeriesElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        switch (namespaceId) {
            case 35:
                switch (nameId) {
                    // The primary and secondary slots keep only the last child with their id,
                    // while series entries accumulate. Unmatched ids under 35 fall through the
                    // inner break into default.
                    case 732:
                        setPrimaryData((ReferenceElement5) child);
                        return;
                    case 1089:
                        setSecondaryData((LatentStylesDefinition) child);
                        return;
                    case 1807:
                        addSeries((RowProps) child);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    public void setSecondaryData(LatentStylesDefinition secondaryData) {
        this.secondaryData = secondaryData;
    }

    public void setPrimaryData(ReferenceElement5 primaryData) {
        this.primaryData = primaryData;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        switch (namespaceId) {
            case 35:
                switch (nameId) {
                    case 1807:
                        return new RowProps(namespaceId, nameId);
                    default:
                        break;
                }
            default:
                return super.createChild(namespaceId, nameId);
        }
    }

    public void addSeries(RowProps rowProps) {
        // The list is created on first use and stays null when no series child appeared.
        if (this.series == null) {
            this.series = new ArrayList();
        }
        this.series.add(rowProps);
    }
}
