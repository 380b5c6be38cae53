/*
 * Collects one formula-like element from SAX input. startElement copies its attributes into fields
 * and turns list-valued attributes into lazily created lists, while onChildElement gathers nested
 * elements into children. Scalar attributes (arg, name, val) are kept as raw strings, while func
 * and op are converted through StatKind.fromValue and ComparisonOperator.parse. Every list field
 * stays null until its first value arrives, so callers must treat null as no values. The add
 * methods only append, so handling the same attribute twice accumulates values rather than
 * replacing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FormulaElement extends ElementBase {
    /**
     * Nested elements accepted by onChildElement, in the order they arrived; typed as ElementBase
     * so mixed element kinds share one list.
     */
    public List children;
    public String val;
    public List axes;
    public List counts;
    /**
     * One Boolean per token of the hideLastTrans attribute, produced by BooleanParser.valueOf in token
     * order.
     */
    public List hideLastTransFlags;
    public List ptTypes;
    public List stValues;
    public List steps;
    public String name;
    public String arg;
    public StatKind func;
    public ComparisonOperator op;

    public FormulaElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void parseSteps(String str) {
        // Splits on any run of commas and whitespace, so "1, 2  3" yields three tokens and the
        // steps 1, 2, 3. A leading separator yields an empty first token, which is skipped.
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addStep(getInteger(split[i]));
        }
    }

    public void addCount(Long l) {
        if (this.counts == null) {
            this.counts = new ArrayList();
        }
        this.counts.add(l);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Only children from namespace index 4 are kept here; anything else goes to the base class
        // unchanged.
        if (namespaceId != 4) {
            super.attachChild(namespaceId, nameId, child);
            return;
        }
        // All nine recognised element ids are treated alike and appended to children; an unlisted
        // id in the same namespace still falls back to the base class.
        switch (nameId) {
            case 214:
                addChild((ElementBase) child);
                return;
            case 482:
                addChild((ElementBase) child);
                return;
            case 552:
                addChild((ElementBase) child);
                return;
            case 824:
                addChild((ElementBase) child);
                return;
            case 893:
                addChild((ElementBase) child);
                return;
            case 1095:
                addChild((ElementBase) child);
                return;
            case 1456:
                addChild((ElementBase) child);
                return;
            case 1601:
                addChild((ElementBase) child);
                return;
            case 1665:
                addChild((ElementBase) child);
                return;
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    public void setOp(ComparisonOperator comparisonOperator) {
        this.op = comparisonOperator;
    }

    public void addAxis(AxisType axisType) {
        if (this.axes == null) {
            this.axes = new ArrayList();
        }
        this.axes.add(axisType);
    }

    public void setFunc(StatKind statKind) {
        this.func = statKind;
    }

    public void addPtType(NodeTestType pointTypeAz) {
        if (this.ptTypes == null) {
            this.ptTypes = new ArrayList();
        }
        this.ptTypes.add(pointTypeAz);
    }

    public void setArg(String str) {
        this.arg = str;
    }

    public void addStValue(Integer num) {
        if (this.stValues == null) {
            this.stValues = new ArrayList();
        }
        this.stValues.add(num);
    }

    public void addStep(Integer num) {
        if (this.steps == null) {
            this.steps = new ArrayList();
        }
        this.steps.add(num);
    }

    public void setVal(String str) {
        this.val = str;
    }

    public void addChild(ElementBase elementBase) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(elementBase);
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes are read one at a time, and an absent attribute leaves its field as it was.
        // All of them are stored before super.startElement runs.
        String value = attributes.getValue("arg");
        if (value != null) {
            setArg(value);
        }
        String value2 = attributes.getValue("axis");
        if (value2 != null) {
            parseAxes(value2);
        }
        String value3 = attributes.getValue("cnt");
        if (value3 != null) {
            parseCounts(value3);
        }
        String value4 = attributes.getValue("func");
        if (value4 != null) {
            // A func or op value is converted on the spot, so whatever fromValue or parse does
            // with an unrecognised string happens during this call.
            setFunc(StatKind.fromValue(value4));
        }
        String value5 = attributes.getValue("hideLastTrans");
        if (value5 != null) {
            parseHideLastTrans(value5);
        }
        String value6 = attributes.getValue("name");
        if (value6 != null) {
            setName(value6);
        }
        String value7 = attributes.getValue("op");
        if (value7 != null) {
            setOp(ComparisonOperator.parse(value7));
        }
        String value8 = attributes.getValue("ptType");
        if (value8 != null) {
            parsePtTypes(value8);
        }
        String value9 = attributes.getValue("st");
        if (value9 != null) {
            parseStValues(value9);
        }
        String value10 = attributes.getValue("step");
        if (value10 != null) {
            parseSteps(value10);
        }
        String value11 = attributes.getValue("val");
        if (value11 != null) {
            setVal(value11);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void addHideLastTrans(Boolean bool) {
        if (this.hideLastTransFlags == null) {
            this.hideLastTransFlags = new ArrayList();
        }
        this.hideLastTransFlags.add(bool);
    }

    public void parseAxes(String str) {
        // Uses the same separator rule as parseSteps: each comma- or whitespace-separated token
        // becomes one AxisType, in attribute order.
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addAxis(AxisType.fromValue(split[i]));
        }
    }

    public void parseCounts(String str) {
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addCount(getLong(split[i]));
        }
    }

    public void parseHideLastTrans(String str) {
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addHideLastTrans(BooleanParser.valueOf(split[i]));
        }
    }

    public void parsePtTypes(String str) {
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addPtType(NodeTestType.fromValue(split[i]));
        }
    }

    public void parseStValues(String str) {
        String[] split = ChartDataParser.splitList(str);
        for (int i = 0; i < split.length; i++) {
            addStValue(getInteger(split[i]));
        }
    }
}
