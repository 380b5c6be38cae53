/*
 * Collects the children and attributes of a WordprocessingML element into public fields.
 * createChild builds concrete objects for three type ids under namespace 35. addChild stores
 * finished children, routing known ids under namespace 35 to typed setters and everything else to
 * ElementBase. startElement copies four attributes from the WordprocessingML main namespace into
 * style-related fields before delegating. Most children are single-valued, so a later one replaces
 * an earlier one; only children of type 1896 accumulate, in the items list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RowProps extends ElementBase {
    public  SectionProperties numbering;
    public  BinaryValueElement tableProps;
    public BlockElement run;
    public DocumentLibrary drawing;
    public  ValueElement7 widthAttr;
    public  ValueElement7 heightAttr;
    public  ValueElement11 borderTop;
    public  ValueElement11 borderBottom;
    public  ValueElement11 fontRef;
    public  ValueElement11 colorRef;
    public  ValueElement11 shadingRef;
    public  ValueElement7 marginTop;
    public  ValueElement7 marginLeft;
    public  ValueElement7 marginRight;
    public  ValueElement7 marginBottom;
    public  ParagraphProperties textProps;
    public  ValueElement7 indentStart;
    public  ValueElement7 indentEnd;
    public  ValueElement7 spacingAfter;
    /**
     * Set only from the type attribute in startElement, never by addChild; the same holds for
     * styleId, defaultStyle and customStyle.
     */
    public StyleType3 styleType;
    public String styleId;
    public  IntegerElement2 section;
    public FontTable2 picture;
    /**
     * Null until a default attribute is seen; the raw attribute text is wrapped in
     * OptionalBoolean, not parsed here.
     */
    public OptionalBoolean defaultStyle;
    public  OptionalBoolean customStyle;


    public void setBorderTop(ValueElement11 borderTop) {
        this.borderTop = borderTop;
    }

    public void setBorderBottom(ValueElement11 borderBottom) {
        this.borderBottom = borderBottom;
    }

    public void setFontRef(ValueElement11 fontRef) {
        this.fontRef = fontRef;
    }

    public void setWidthAttr(ValueElement7 widthAttr) {
        this.widthAttr = widthAttr;
    }

    public void setColorRef(ValueElement11 colorRef) {
        this.colorRef = colorRef;
    }

    public  void setHeightAttr(ValueElement7 heightAttr) {
        this.heightAttr = heightAttr;
    }

    public   void setMarginTop(ValueElement7 marginTop) {
        this.marginTop = marginTop;
    }

    public   void setMarginLeft(ValueElement7 marginLeft) {
        this.marginLeft = marginLeft;
    }

    public   void setMarginRight(ValueElement7 marginRight) {
        this.marginRight = marginRight;
    }

    public   void setMarginBottom(ValueElement7 marginBottom) {
        this.marginBottom = marginBottom;
    }

    public  void setIndentStart(ValueElement7 indentStart) {
        this.indentStart = indentStart;
    }

    public  void setIndentEnd(ValueElement7 indentEnd) {
        this.indentEnd = indentEnd;
    }

    public void setSpacingAfter(ValueElement7 spacingAfter) {
        this.spacingAfter = spacingAfter;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    /**
     * Passes bat and ty straight to ElementBase. Nothing else is initialised, so every field, and
     * items, starts as null.
     */
    public  RowProps(int bat, int ty) {
        super(bat, ty);
    }


    /**
     * Each case casts the child to the type its setter needs, so a child of any other class under
     * that id makes the cast throw ClassCastException. Each matched case returns at once, which
     * keeps the child from also reaching super.addChild. An unmatched id, or any namespace other
     * than 35, falls through to the base class.
     */
    @Override
    public void attachChild(int subbat, int suby, ChildElement3 ctx2) {
        if (subbat == 35) {

            switch (suby) {
                case 1905:
                    this.setPicture((FontTable2) ctx2);
                    return;
                case 1371:
                    this.setTextProps((ParagraphProperties) ctx2);
                    return;
                case 1255:
                    this.setShadingRef((ValueElement11) ctx2);
                    return;
                case 1510:
                    this.setRun((BlockElement) ctx2);
                    return;
                case 314:
                    this.setBorderBottom((ValueElement11) ctx2);
                    return;
                case 1997:
                    this.setSpacingAfter((ValueElement7) ctx2);
                    return;
                case 1896:
                    // The only repeatable child: it is appended to items rather than replacing a
                    // field.
                    this.addItem((XmlPartElement) ctx2);
                    return;
                case 1400:
                    this.setMarginLeft((ValueElement7) ctx2);
                    return;
                case 282:
                    this.setWidthAttr((ValueElement7) ctx2);
                    return;
                case 1992:
                    this.setSection((IntegerElement2) ctx2);
                    return;
                case 1651:
                    this.setIndentEnd((ValueElement7) ctx2);
                    return;
                case 1588:
                    this.setTableProps((BinaryValueElement) ctx2);
                    return;
                case 1124:
                    this.setFontRef((ValueElement11) ctx2);
                    return;
                case 1889:
                    this.setNumbering((SectionProperties) ctx2);
                    return;
                case 988:
                    this.setHeightAttr((ValueElement7) ctx2);
                    return;
                case 216:
                    this.setBorderTop((ValueElement11) ctx2);
                    return;
                case 1402:
                    this.setMarginBottom((ValueElement7) ctx2);
                    return;
                case 1263:
                    this.setColorRef((ValueElement11) ctx2);
                    return;
                case 1491:
                    this.setIndentStart((ValueElement7) ctx2);
                    return;
                case 1958:
                    this.setDrawing((DocumentLibrary) ctx2);
                    return;
                // Written as 1400 + 1, which is 1401: margin right sits between 1400 for margin
                // left and 1402 for margin bottom.
                case 1400 + 1:
                    this.setMarginRight((ValueElement7) ctx2);
                    return;
                case 1147:
                    this.setMarginTop((ValueElement7) ctx2);
                    return;
            }

        }
        super.attachChild(subbat, suby, ctx2);
    }

    public void setTextProps(ParagraphProperties textProps) {
        this.textProps = textProps;
    }

    public void setPicture(FontTable2 picture) {
        this.picture = picture;
    }

    public void setTableProps(BinaryValueElement tableProps) {
        this.tableProps = tableProps;
    }

    public void setStyleType(StyleType3 styleType) {
        this.styleType = styleType;
    }

    public void setDrawing(DocumentLibrary drawing) {
        this.drawing = drawing;
    }

    /**
     * Only three type ids under namespace 35 get a concrete class here. Every other id, including
     * ones that addChild casts, such as 1905 or 1510, is built by super.createChild.
     */
    @Override
    public ChildElement3 createChild(int subbatype, int ctxtype) {
        if (subbatype == 35) {
            switch (ctxtype) {
                case 1371:
                    return new ParagraphProperties(subbatype, ctxtype);
                case 1958:
                    return new DocumentLibrary(subbatype, ctxtype);
                case 1255:
                    return new ValueElement11(subbatype, ctxtype);
            }

        }
        return super.createChild(subbatype, ctxtype);
    }

    /**
     * A raw, untyped list that stays null until the first addItem, so readers have to check for
     * null when no such child appeared.
     */
    public List items;


    public void addItem(XmlPartElement ctx) {
        // Created lazily on first use; the list keeps children in the order they were added.
        if (items == null) {
            items = (new ArrayList());
        }
        items.add(ctx);
    }

    public void setNumbering(SectionProperties numbering) {
        this.numbering = numbering;
    }

    public void setShadingRef(ValueElement11 shadingRef) {
        this.shadingRef = shadingRef;
    }

    public void setRun(BlockElement run) {
        this.run = run;
    }

    public void setDefaultStyle(OptionalBoolean defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    public void setCustomStyle(OptionalBoolean customStyle) {
        this.customStyle = customStyle;
    }

    public void setSection(IntegerElement2 section) {
        this.section = section;
    }

    /**
     * All four lookups use the namespaced getValue, so an attribute written without the
     * WordprocessingML main namespace is not found and leaves its field unchanged.
     */
    @Override
    public void startElement(String uri, String tag, String localName, Attributes attributes) {
        String default1 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "default");
        if (default1 != null) {
            this.setDefaultStyle(new OptionalBoolean(default1));
        }

        String customStyle = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyle");
        if (customStyle != null) {
            this.setCustomStyle(new OptionalBoolean(customStyle));
        }

        String styleId = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "styleId");
        if (styleId != null) {
            this.setStyleId(styleId);
        }

        String type = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (type != null) {
            // StyleType3.fromValue decides how the type text maps to a value; an absent attribute
            // leaves styleType as it was.
            this.setStyleType(StyleType3.fromValue(type));
        }

        // Delegates last, after all four attributes have been copied into fields.
        super.startElement(uri, tag, localName, attributes);
    }

}
