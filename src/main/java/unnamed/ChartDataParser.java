/*
 * Collects the list-valued attributes of one element. On startElement, each of axis, cnt,
 * hideLastTrans, ptType, st and step is split on commas and whitespace, converted token by token
 * and appended to its own list before the superclass sees the attributes. A child with namespace 4
 * and element 824 is kept as resource instead of being passed to the superclass. Each list is
 * created on its first add, so it stays null until its attribute supplies a token.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

public class ChartDataParser extends XmlElement3 {
    public ChartDataParser(int elementId, int parentId) {
        super(elementId, parentId);
    }

    public void addCount(Long count) {
        if (counts == null) {
            counts = new ArrayList();
        }
        counts.add(count);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Only namespace 4 with element 824 stops here; every other pairing falls through both
        // switches to super.attachChild.
        switch (namespaceId) {
            case 4:
                switch (elementId) {
                    case 824:
                        setResource((ChildListElement) child);
                        return;
                    default:
                        break;
                }
            default:
                break;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    /**
     * Replaces any earlier resource; attachChild calls it for namespace 4, element 824.
     */
    public void setResource(ChildListElement resource) {
        this.resource = resource;
    }

    public void addAxis(AxisType axis) {
        if (axes == null) {
            axes = new ArrayList();
        }
        axes.add(axis);
    }

    public void addPtType(NodeTestType ptType) {
        if (ptTypes == null) {
            ptTypes = new ArrayList();
        }
        ptTypes.add(ptType);
    }

    public void addStart(Integer start) {
        if (starts == null) {
            starts = new ArrayList();
        }
        starts.add(start);
    }

    public void addStep(Integer step) {
        if (steps == null) {
            steps = new ArrayList();
        }
        steps.add(step);
    }

    public void parseAxes(String data) {
        // A leading separator gives an empty first token, which is skipped.
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addAxis(AxisType.fromValue(vs[i]));
        }
    }

    /** Splits a list on runs of commas and whitespace; a leading run gives no empty first token. */
    static String[] splitList(String data) {
        // String.split keeps a leading empty token but drops trailing ones, so only the first
        // needs removing: " 1, 2" becomes ["", "1", "2"] and then ["1", "2"]. An empty string
        // splits to [""] and so returns an empty array.
        String[] vs = data.split("([,]|\\s)+");
        return (vs.length > 0 && vs[0].isEmpty()) ? Arrays.copyOfRange(vs, 1, vs.length) : vs;
    }

    public void parseCounts(String data) {
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addCount(getLong(vs[i]));
        }
    }

    public void parseHideLastTrans(String data) {
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addHideLastTrans(BooleanParser.valueOf(vs[i]));
        }
    }

    /**
     * Attributes are applied in this fixed order, all before super.startElement. An absent
     * attribute leaves its list untouched, and a repeated call appends to the existing lists.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String axisVal = attrs.getValue("axis");
        if (axisVal != null) {
            parseAxes(axisVal);
        }
        String cntVal = attrs.getValue("cnt");
        if (cntVal != null) {
            parseCounts(cntVal);
        }
        String hideLastVal = attrs.getValue("hideLastTrans");
        if (hideLastVal != null) {
            parseHideLastTrans(hideLastVal);
        }
        String ptTypeVal = attrs.getValue("ptType");
        if (ptTypeVal != null) {
            parsePtTypes(ptTypeVal);
        }
        String stVal = attrs.getValue("st");
        if (stVal != null) {
            parseStarts(stVal);
        }
        String stepVal = attrs.getValue("step");
        if (stepVal != null) {
            parseSteps(stepVal);
        }
        super.startElement(uri, localName, qName, attrs);
    }

    public void parsePtTypes(String data) {
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addPtType(NodeTestType.fromValue(vs[i]));
        }
    }

    public void parseStarts(String data) {
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addStart(getInteger(vs[i]));
        }
    }

    public void addHideLastTrans(Boolean hideLastTrans) {
        if (hideLastTransFlags == null) {
            hideLastTransFlags = new ArrayList();
        }
        hideLastTransFlags.add(hideLastTrans);
    }

    public void parseSteps(String data) {
        String[] vs = splitList(data);
        for (int i = 0; i < vs.length; i++) {
            addStep(getInteger(vs[i]));
        }
    }

    /**
     * Public lists filled by the parse methods, each holding its tokens in attribute order; null
     * means nothing was added.
     */
    public List axes;
    public List counts;
    public List hideLastTransFlags;
    public List ptTypes;
    public ChildListElement resource;
    public List starts;
    public List steps;
}
