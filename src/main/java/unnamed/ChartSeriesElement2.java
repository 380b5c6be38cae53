/*
 * Holds chart series settings read from the SAX attributes chart, format and series, plus one
 * child element kept as chart data. attachChild keeps a child with namespace 28 and tag 1424 and
 * passes every other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartSeriesElement2 extends ElementBase
{

    public ChartSeriesElement2(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 element)
    {
        switch(ns)
        {
        case 28: // '\034'
            switch(tag)
            {
            // The cast is unchecked, so this child must be a PivotFieldAttributes; a later
            // matching child replaces the earlier one.
            case 1424:
                setChartData((PivotFieldAttributes) element);
                return;
            }
            break;
        }
        super.attachChild(ns, tag, element);
    }

    public PivotFieldAttributes chartData;

    public void setChartData(PivotFieldAttributes data)
    {
        chartData = data;
    }

    public long chartId;
    public long formatId;
    public Boolean seriesFlag;

    public void setChartId(long ixChrt)
    {
        chartId = ixChrt;
    }

    public void setFormatId(long ixFmt)
    {
        formatId = ixFmt;
    }

    public void setSeriesFlag(final Boolean flag)
    {
        seriesFlag = flag;
    }

    @Override
    public void startElement(String ns, String localName, String qName, Attributes attributes)
    {
        String v = attributes.getValue("chart");
        if(v != null)
        {
            // A non-numeric value makes Long.parseLong throw NumberFormatException before
            // super.startElement runs.
            setChartId(Long.parseLong(v));
        }
        v = attributes.getValue("format");
        if(v != null)
        {
            setFormatId(Long.parseLong(v));
        }
        v = attributes.getValue("series");
        if(v != null)
        {
            setSeriesFlag(BooleanParser.valueOf(v));
        }
        super.startElement(ns, localName, qName, attributes);
    }
}
