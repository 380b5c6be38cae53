package unnamed;

import org.xml.sax.Attributes;

/**
 * <p>Java class for CT_TableColumn complex type.</p>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="CT_TableColumn">
 *   &lt;sequence>
 *     &lt;element name="calculatedColumnFormula" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}CT_TableFormula" minOccurs="0"/>
 *     &lt;element name="totalsRowFormula" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}CT_TableFormula" minOccurs="0"/>
 *     &lt;element name="xmlColumnPr" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}CT_XmlColumnPr" minOccurs="0"/>
 *     &lt;element name="extLst" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}CT_ExtensionList" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="id" use="required" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_UnsignedIntHex" />
 *   &lt;attribute name="uniqueName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="name" use="required" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_Xstring" />
 *   &lt;attribute name="totalsRowFunction" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_TotalsRowFunction" default="none" />
 *   &lt;attribute name="totalsRowLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="queryTableFieldId" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_UnsignedIntHex" />
 *   &lt;attribute name="headerRowDxfId" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_UnsignedIntHex" />
 *   &lt;attribute name="dataDxfId" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_UnsignedIntHex" />
 *   &lt;attribute name="totalsRowDxfId" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_UnsignedIntHex" />
 *   &lt;attribute name="headerRowCellStyle" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_Xstring" />
 *   &lt;attribute name="dataCellStyle" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_Xstring" />
 *   &lt;attribute name="totalsRowCellStyle" type="{http://schemas.openxmlformats.org/spreadsheetml/2006/main}ST_Xstring" />
 * &lt;/complexType>
 * </pre>
 */
public class TableColumn extends XmlElement3 {

	public TableColumn(int g, int t) {
		super(g, t);
	}

    public String uniqueName;
    public String totalsRowLabel;
    public String dataCellStyle;
    public String headerRowCellStyle;
    public String totalsRowCellStyle;
    public ArrayElementHandler calculatedColumnFormula;
    public ArrayElementHandler totalsRowFormula;
    public XmlMappingTag xmlColumnProperties;
    public Long queryTableFieldId;
    public long id;
    public Long headerRowDxfId;
    public Long dataDxfId;
    public Long totalsRowDxfId;
    public String name;
    public TotalsRowFunction totalsRowFunction;
    public ItemListElement18 extension;


    @Override
    public void attachChild(int groupID, int elemID, ChildElement3 node) {
        // Group 28 and these element IDs pick the child setters; anything else goes to the base
        // class.
        switch (groupID) {
        case 28:
            switch (elemID) {
            case 430:
                // The casts assume the node created for each ID has the matching type, or a
                // ClassCastException is thrown.
                setCalculatedColumnFormula((ArrayElementHandler) node);
                return;
            case 1951:
                setTotalsRowFormula((ArrayElementHandler) node);
                return;
            case 2091:
            	setXmlColumnProperties((XmlMappingTag) node);
                return;
            case 824:
            	setExtension((ItemListElement18) node);
                return;
            }
            break;
        }
        super.attachChild(groupID, elemID, node);
    }

    /**
     * Sets the value of the calculatedColumnFormula property.
     *
     */
    public void setCalculatedColumnFormula(ArrayElementHandler value) {
        calculatedColumnFormula = value;
    }

    /**
     * Sets the value of the totalsRowFormula property.
     * @param value
     */
    public void setTotalsRowFormula(ArrayElementHandler value) {
        totalsRowFormula = value;
    }

    /**
     * Sets the value of the xmlColumnProperties property.
     *
     */
    public void setXmlColumnProperties(XmlMappingTag value) {
        xmlColumnProperties = value;
    }

    /**
     * Sets the value of the extLst property.
     *
     */
    public void setExtension(ItemListElement18 value) {
        extension = value;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(long value) {
        id = value;
    }

    /**
     * Sets the value of the uniqueName property.
     */
    public void setUniqueName(String value) {
        uniqueName = value;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        name= value;
    }

    /**
     * Sets the value of the totalsRowFunction property.
     */
    public void setTotalsRowFunction(TotalsRowFunction value) {
        totalsRowFunction = value;
    }

    /**
     * Sets the value of the totalsRowLabel property.
     *
     */
    public void setTotalsRowLabel(String value) {
        totalsRowLabel = value;
    }

    /**
     * Sets the value of the queryTableFieldId property.
     *
     */
    public void setQueryTableFieldId(Long value) {
        queryTableFieldId = value;
    }

    /**
     * Sets the value of the headerRowDxfId property.
     */
    public void setHeaderRowDxfId(Long value) {
        headerRowDxfId = value;
    }

    /**
     * Sets the value of the dataDxfId property.
     */
    public void setDataDxfId(Long value) {
        dataDxfId = value;
    }

    /**
     * Sets the value of the totalsRowDxfId property.
     * @param value
     */
    public void setTotalsRowDxfId(Long value) {
        totalsRowDxfId = value;
    }

    /**
     * Sets the value of the headerRowCellStyle property.
     *
     */
    public void setHeaderRowCellStyle(String value) {
        headerRowCellStyle = value;
    }

    /**
     * Sets the value of the dataCellStyle property.
     *
     */
    public void setDataCellStyle(String value) {
        dataCellStyle = value;
    }

    /**
     * Sets the value of the totalsRowCellStyle property.
     */
    public void setTotalsRowCellStyle(String value) {
        totalsRowCellStyle = value;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
        // Attributes that are absent leave their fields unchanged, so defaults such as
        // totalsRowFunction "none" stay null unless set elsewhere.
        String v;

        v = attributes.getValue("dataCellStyle");
        if (v != null) {
            setDataCellStyle(v);
        }

        v = attributes.getValue("dataDxfId");
        if (v != null) {
            setDataDxfId(getLong(v));
        }

        v = attributes.getValue("headerRowCellStyle");
        if (v != null) {
            setHeaderRowCellStyle(v);
        }

        v = attributes.getValue("headerRowDxfId");
        if (v != null) {
            setHeaderRowDxfId(getLong(v));
        }

        // id goes through getLong, like the Dxf and field IDs.
        v = attributes.getValue("id");
        if (v != null) {
            setId(getLong(v));
        }

        v = attributes.getValue("name");
        if (v != null) {
            setName(v);
        }

        v = attributes.getValue("queryTableFieldId");
        if (v != null) {
            setQueryTableFieldId(getLong(v));
        }

        v = attributes.getValue("totalsRowCellStyle");
        if (v != null) {
            setTotalsRowCellStyle(v);
        }

        v = attributes.getValue("totalsRowDxfId");
        if (v != null) {
            setTotalsRowDxfId(getLong(v));
        }

        // fromValue decides what happens with an unknown function name.
        v = attributes.getValue("totalsRowFunction");
        if (v != null) {
            setTotalsRowFunction(TotalsRowFunction.fromValue(v));
        }

        v = attributes.getValue("totalsRowLabel");
        if (v != null) {
            setTotalsRowLabel(v);
        }

        v = attributes.getValue("uniqueName");
        if (v != null) {
            setUniqueName(v);
        }

        }

        // The attributes of this element are applied before the base class handles the start tag.
        super.startElement(uri, localName, qName, attributes);
    }



}
