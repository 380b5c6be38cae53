/*
 * Captures four relationship ids from an element's start tag. Each is read from an attribute in
 * the Office Open XML relationships namespace: cs goes into chartId, dm into dataId, lo into
 * linkId and qs into pictureId. An absent attribute leaves its field's earlier value in place. The
 * tag is then passed to the superclass, and child records go to the superclass only.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipIdsHandler extends XmlElement3 {
    public String dataId;

    public String chartId;

    public String linkId;

    public String pictureId;

    public RelationshipIdsHandler(int group,int xmlType) {
        super(group,xmlType);
    }

    @Override
    public void handleRecord(int xmlType,int type,ChildElement3 record) {
        super.handleRecord(xmlType, type, record);
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    @Override
    public void startElement(String xmlType,String type,String key,Attributes attributes) {
        // SAX getValue matches on namespace URI and local name, so any prefix bound to this URI
        // works.
        String chartId = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");
        if (chartId!= null) {
            setChartId(chartId);
        }

        String dataId = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
        if (dataId!= null) {
            setDataId(dataId);
        }

        String linkId = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
        if (linkId!= null) {
            setLinkId(linkId);
        }

        String pictureId = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
        if (pictureId!= null) {
            setPictureId(pictureId);
        }

        // The ids are stored before the superclass handles the same tag.
        super.startElement(xmlType, type, key, attributes);
    }

}
