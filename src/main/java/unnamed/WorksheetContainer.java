/*
 * Collects an XML element's children, routing each attached child by its two integer codes.
 * Children whose first code is 1 go by second code into a single slot (drawing, chart, table,
 * picture), the ordered content list or the extra list; any other code falls back to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WorksheetContainer extends XmlElement3
{

    public ListElement drawing;
    public GroupRangeElement chart;
    public ShapePropertyElement table;
    /**
     * Both lists are created lazily, so they stay null until their first child arrives.
     */
    public List contentList;
    public ChartFormatHandler picture;
    public List extraList;

    public WorksheetContainer(int i, int j)
    {
        super(i, j);
    }

    public void addContent(XmlElement3 xmlelement)
    {
        if(contentList == null)
            contentList = new ArrayList();
        contentList.add(xmlelement);
    }

    public void addExtra(XmlElement3 xmlelement)
    {
        if(extraList == null)
            extraList = new ArrayList();
        extraList.add(xmlelement);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 xmlelement)
    {
        if(i != 1)
        {
            super.attachChild(i, j, xmlelement);
            return;
        }
        // Each case casts the child to the class its slot holds; a child of another class throws
        // ClassCastException.
        switch(j)
        {
        default:
            super.attachChild(i, j, xmlelement);
            break;

        // A single slot keeps only the latest child, so a repeated code replaces the earlier
        // element.
        case 1091:
            setChart((GroupRangeElement)xmlelement);
            break;

        case 1518:
        case 1336:
        case 260:
        case 749:
        case 1120:
        case 1625:
        case 1121:
        case 1840:
        case 1421:
        case 399:
        case 1839:
        case 308:
        case 261:
        case 1787:
        case 1422:
        case 309:
            addContent((XmlElement3)xmlelement);
            break;

        case 2021:
        case 1656:
        case 443:
            addExtra((XmlElement3)xmlelement);
            break;

        case 824:
            setDrawing((ListElement)xmlelement);
            break;

        // Routed like 2021, 1656 and 443, into the extra list.
        case 638:
            addExtra((XmlElement3)xmlelement);
            break;

        case 1760:
            setTable((ShapePropertyElement)xmlelement);
            break;

        case 620:
            setPicture((ChartFormatHandler)xmlelement);
            break;
        }
    }

    public void setDrawing(ListElement drawingelement)
    {
        drawing = drawingelement;
    }

    public void setPicture(ChartFormatHandler chartformathandler)
    {
        picture = chartformathandler;
    }

    public void setTable(ShapePropertyElement chartlayout)
    {
        table = chartlayout;
    }

    public void setChart(GroupRangeElement grouprangeelement)
    {
        chart = grouprangeelement;
    }
}
