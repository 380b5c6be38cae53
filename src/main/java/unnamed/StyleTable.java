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
        StyleElementHandler style = lookupStyleOf("character", props.errorBars.value);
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
        m.titleRef = top.titleRef != null ? top.titleRef : base.titleRef;
        m.categoryRef = top.categoryRef != null ? top.categoryRef : base.categoryRef;
        m.valueRef = top.valueRef != null ? top.valueRef : base.valueRef;
        m.errorBarRef = top.errorBarRef != null ? top.errorBarRef : base.errorBarRef;
        m.dataLabelRef = top.dataLabelRef != null ? top.dataLabelRef : base.dataLabelRef;
        m.trendlineRef = top.trendlineRef != null ? top.trendlineRef : base.trendlineRef;
        m.dropLineRef = top.dropLineRef != null ? top.dropLineRef : base.dropLineRef;
        m.hiLoRef = top.hiLoRef != null ? top.hiLoRef : base.hiLoRef;
        m.upBarRef = top.upBarRef != null ? top.upBarRef : base.upBarRef;
        m.downBarRef = top.downBarRef != null ? top.downBarRef : base.downBarRef;
        m.markerRef = top.markerRef != null ? top.markerRef : base.markerRef;
        m.smoothRef = top.smoothRef != null ? top.smoothRef : base.smoothRef;
        m.shapeRef = top.shapeRef != null ? top.shapeRef : base.shapeRef;
        m.gapRef = top.gapRef != null ? top.gapRef : base.gapRef;
        m.overlapRef = top.overlapRef != null ? top.overlapRef : base.overlapRef;
        m.bubbleRef = top.bubbleRef != null ? top.bubbleRef : base.bubbleRef;
        m.lineRef = top.lineRef != null ? top.lineRef : base.lineRef;
        m.pieRef = top.pieRef != null ? top.pieRef : base.pieRef;
        m.radarRef = top.radarRef != null ? top.radarRef : base.radarRef;
        m.shapeProperties = top.shapeProperties != null ? top.shapeProperties : base.shapeProperties;
        m.chartFormat = top.chartFormat != null ? top.chartFormat : base.chartFormat;
        m.axisGroup = top.axisGroup != null ? top.axisGroup : base.axisGroup;
        m.dataSeries = top.dataSeries != null ? top.dataSeries : base.dataSeries;
        m.style = top.style != null ? top.style : base.style;
        m.plotArea = top.plotArea != null ? top.plotArea : base.plotArea;
        m.trendline = top.trendline != null ? top.trendline : base.trendline;
        m.errorBars = top.errorBars != null ? top.errorBars : base.errorBars;
        m.dataPoint = top.dataPoint != null ? top.dataPoint : base.dataPoint;
        m.chartData = top.chartData != null ? top.chartData : base.chartData;
        m.dataRef = top.dataRef != null ? top.dataRef : base.dataRef;
        m.chartTitle = top.chartTitle != null ? top.chartTitle : base.chartTitle;
        m.textBody = top.textBody != null ? top.textBody : base.textBody;
        m.lineFormat = top.lineFormat != null ? top.lineFormat : base.lineFormat;
        m.fillFormat = top.fillFormat != null ? top.fillFormat : base.fillFormat;
        m.legend = top.legend != null ? top.legend : base.legend;
        m.legendEntry = top.legendEntry != null ? top.legendEntry : base.legendEntry;
        m.dataTable = top.dataTable != null ? top.dataTable : base.dataTable;
        m.minValueLabel = top.minValueLabel != null ? top.minValueLabel : base.minValueLabel;
        m.maxValueLabel = top.maxValueLabel != null ? top.maxValueLabel : base.maxValueLabel;
        m.userShapes = top.userShapes != null ? top.userShapes : base.userShapes;
        return m;
    }
}
