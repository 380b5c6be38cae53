/*
 * The styles part of a DOCX package: collects the w:style elements and the document defaults of
 * the w:styles root, looks styles up by type and id, and resolves a run's character style into
 * its run properties.
 */
package unnamed;

import java.util.ArrayList;

public class StyleTable extends LoggingComponent
{
    /**
     * Styles in document order
     */
    private ArrayList styles = new ArrayList();

    /**
     * The w:docDefaults element, null when the part has none
     */
    private MathDelimiterElement docDefaults;

    public StyleTable(DocxConverter parent)
    {
        super(parent);
    }

    @Override
    public void onStart(SaxContentHandler handler)
    {
        infoLogger.println("Start event received in " + this.getClass().getName());
        ElementSlot current = handler.getAncestor(0);
        switch (current.offset)
        {
            // The styles root registers this object, so the end events of its children reach onEnd.
            case 1819:
                handler.addDefaultHandler(this);
                break;
        }
    }

    @Override
    public void onEnd(SaxContentHandler handler)
    {
        infoLogger.println("End event received in " + this.getClass().getName());
        ElementSlot current = handler.getAncestor(0);
        switch (current.offset)
        {
            case 732:
                docDefaults = (MathDelimiterElement) current.element;
                break;
            case 1807:
                styles.add(current.element);
                break;
        }
    }

    /**
     * The default style of a type ("paragraph", "character", "table", "numbering"), or null
     */
    public StyleElementHandler lookupStyle(String styleType)
    {
        StyleType2 type = StyleType2.fromValue(styleType);
        for (int i = 0; i < styles.size(); i++)
        {
            StyleElementHandler style = (StyleElementHandler) styles.get(i);
            if (typeOf(style) == type && OptionalBoolean.valueOr(style.defaultStyleId, false))
                return style;
        }
        return null;
    }

    /**
     * The style of the type with the given id, or null
     */
    public StyleElementHandler lookupStyleOf(String styleType, String styleId)
    {
        StyleType2 type = StyleType2.fromValue(styleType);
        for (int i = 0; i < styles.size(); i++)
        {
            StyleElementHandler style = (StyleElementHandler) styles.get(i);
            if (typeOf(style) == type && style.styleId != null && style.styleId.equals(styleId))
                return style;
        }
        return null;
    }

    /**
     * A style without a type attribute is a paragraph style
     */
    private static StyleType2 typeOf(StyleElementHandler style)
    {
        return style.styleType != null ? style.styleType : StyleType2.PARAGRAPH;
    }

    public TargetRefNode getDefaultFontNode()
    {
        return docDefaults != null ? docDefaults.runNode : null;
    }

    public ChartRefElement getDefaultTableStyleNode()
    {
        return docDefaults != null ? docDefaults.mathText : null;
    }

    /**
     * Run properties that name a character style: a new set of properties where each property the
     * run leaves unset comes from the style, then from the styles it is based on.
     */
    public BlockElement resolve(BlockElement props)
    {
        BlockElement ret = props;
        StyleElementHandler style = lookupStyleOf("character", props.rStyle.value);
        // A basedOn chain is at most as long as the list of styles, so a loop in it ends.
        for (int n = 0; style != null && n < styles.size(); n++)
        {
            if (style.numbering != null)
                ret = merge(ret, style.numbering);
            style = style.runProperties != null ? lookupStyleOf("character", style.runProperties.value) : null;
        }
        return ret;
    }

    /**
     * Each property of top, or of base where top has none
     */
    private static BlockElement merge(BlockElement top, BlockElement base)
    {
        BlockElement m = new BlockElement(35, 1510);
        m.webHidden = top.webHidden != null ? top.webHidden : base.webHidden;
        m.b = top.b != null ? top.b : base.b;
        m.bCs = top.bCs != null ? top.bCs : base.bCs;
        m.caps = top.caps != null ? top.caps : base.caps;
        m.cs = top.cs != null ? top.cs : base.cs;
        m.dstrike = top.dstrike != null ? top.dstrike : base.dstrike;
        m.emboss = top.emboss != null ? top.emboss : base.emboss;
        m.i = top.i != null ? top.i : base.i;
        m.iCs = top.iCs != null ? top.iCs : base.iCs;
        m.imprint = top.imprint != null ? top.imprint : base.imprint;
        m.noProof = top.noProof != null ? top.noProof : base.noProof;
        m.oMath = top.oMath != null ? top.oMath : base.oMath;
        m.outline = top.outline != null ? top.outline : base.outline;
        m.rtl = top.rtl != null ? top.rtl : base.rtl;
        m.shadow = top.shadow != null ? top.shadow : base.shadow;
        m.smallCaps = top.smallCaps != null ? top.smallCaps : base.smallCaps;
        m.specVanish = top.specVanish != null ? top.specVanish : base.specVanish;
        m.strike = top.strike != null ? top.strike : base.strike;
        m.vanish = top.vanish != null ? top.vanish : base.vanish;
        m.em = top.em != null ? top.em : base.em;
        m.fitText = top.fitText != null ? top.fitText : base.fitText;
        m.highlight = top.highlight != null ? top.highlight : base.highlight;
        m.lang = top.lang != null ? top.lang : base.lang;
        m.u = top.u != null ? top.u : base.u;
        m.color = top.color != null ? top.color : base.color;
        m.spacing = top.spacing != null ? top.spacing : base.spacing;
        m.rStyle = top.rStyle != null ? top.rStyle : base.rStyle;
        m.kern = top.kern != null ? top.kern : base.kern;
        m.shd = top.shd != null ? top.shd : base.shd;
        m.snapToGrid = top.snapToGrid != null ? top.snapToGrid : base.snapToGrid;
        m.bdr = top.bdr != null ? top.bdr : base.bdr;
        m.rPrChange = top.rPrChange != null ? top.rPrChange : base.rPrChange;
        m.eastAsianLayout = top.eastAsianLayout != null ? top.eastAsianLayout : base.eastAsianLayout;
        m.effect = top.effect != null ? top.effect : base.effect;
        m.rFonts = top.rFonts != null ? top.rFonts : base.rFonts;
        m.position = top.position != null ? top.position : base.position;
        m.vertAlign = top.vertAlign != null ? top.vertAlign : base.vertAlign;
        m.sz = top.sz != null ? top.sz : base.sz;
        m.szCs = top.szCs != null ? top.szCs : base.szCs;
        m.w = top.w != null ? top.w : base.w;
        return m;
    }
}
