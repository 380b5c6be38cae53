/*
 * Element node that reads the fPublished and macro attributes. It also stores three kinds of
 * children from code group 2: BodyProperties, ChartRefs and PairedRefElement, keyed by codes
 * 1760, 1807 and 1314.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PublishNode extends ElementBase {
    public Boolean published;
    public String macro;
    public BodyProperties shape;

    public ChartRefs dataSource;
    public PairedRefElement textStyle;

    public PublishNode(int i, int i1) {
        super(i, i1);
    }

    public void setMacro(String s) {
        macro = s;
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        switch (i) {
            case 2:
                switch (i1) {
                    case 1760:
                        setShape((BodyProperties) child);
                        return;
                    case 1807:
                        setDataSource((ChartRefs) child);
                        return;
                    case 1314:
                        setTextStyle((PairedRefElement) child);
                        return;
                }
                // The break is reached by group 2 children with any other code. Those children
                // then go to the base handler, like children from every other group.
                break;
        }
        super.attachChild(i, i1, child);
    }

    public void setDataSource(ChartRefs datasource) {
        dataSource = datasource;
    }

    public void setShape(BodyProperties shapepr) {
        shape = shapepr;
    }

    public void setTextStyle(PairedRefElement textstyle) {
        textStyle = textstyle;
    }

    public void setPublished(Boolean flag) {
        published = flag;
    }

    @Override
    public void startElement(String namespace, String local, String qName, Attributes atts) {
        String val = atts.getValue("fPublished");
        // fPublished is converted by BooleanParser.valueOf and macro is kept as raw text; both stay
        // null when absent.
        if (val != null) setPublished(BooleanParser.valueOf(val));
        val = atts.getValue("macro");
        if (val != null) setMacro(val);
        super.startElement(namespace, local, qName, atts);
    }
}
