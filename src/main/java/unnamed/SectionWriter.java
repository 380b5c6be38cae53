/*
 * Reads section definitions from a document part and replays them one at a time into the
 * converter's document model. openPart runs a lenient SAX parse with this object as the default
 * handler, and onStart and onEnd collect each finished section element into sections. beginScope
 * first closes any open section through endScope, then builds a PageLayout for the section at
 * sectionIndex, adds it to the model and writes its header and footer parts. endScope records a
 * tab stop and advances sectionIndex, so beginScope only does work after openPart has filled
 * sections.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class SectionWriter
    extends LoggingComponent
{
    public SectionWriter(DocxConverter owner)
    {
        super(owner);
        writer = owner.getDocumentModel();
        for (int i = 0; i < headerFooters.length; i += 1)
        {
            headerFooters[i] = null;
        }
    }

    /**
     * Turns one section element into a PageLayout: page size, four borders and their spacings,
     * border codes, break mode, margins, the title page flag and the column layout. When it
     * returns, every column slot holds a width and a gap, either explicit or default.
     */
    private PageLayout buildSectionFormat(RsidElement section)
    {
        // local vars
        PageLayout sectionInfo;
        WordTextElement wteColumn;
        // shared by the explicit column loop and the default fill below
        int column = 0;
        
        // create section info
        if (null != section.pageSize
            && null != section.pageSize.pageHeight
            && null != section.pageSize.pageWidth)
        {
            // The size is used only when both height and width are present and is passed height
            // first. Otherwise the no-argument PageLayout is used.
            sectionInfo = new PageLayout
                // twips
                ((int)section.pageSize.pageHeight.getValue(),
                 // twips
                 (int)section.pageSize.pageWidth.getValue());
        }
        else
        {
            sectionInfo = new PageLayout();
        }

        // fetch the properties
        BorderSegment border;
        ShapeAnchor2 prShape = section.textDirection;
        // Each helper call sets the shared spacing field as a side effect, so the border spacing
        // must be read right after its own call and before the next one. When an edge has no space
        // value, spacing is zero.
        for(int i=0; i<4; i++ )
        {
            // Slot order in borders follows i: top, left, bottom, right. Top and right go through
            // pageSetupFromSection and left and bottom through pageSetupFromHeader, and both call
            // buildPageSetup. A null prShape gives four default segments with zero spacing.
            switch (i)
            {
                case 0:
                    border = pageSetupFromSection(prShape==null?null:prShape.textFrame);
                    sectionInfo.borderTop = spacing;
                    break;
                case 1:
                    border = pageSetupFromHeader(prShape==null?null:prShape.altGeometry);
                    sectionInfo.borderLeft = spacing;
                    break;
                case 2:
                    border = pageSetupFromHeader(prShape==null?null:prShape.shapeType);
                    sectionInfo.borderBottom = spacing;
                    break;
                default:
                case 3:
                    border = pageSetupFromSection(prShape!=null?prShape.geometry:null);
                    sectionInfo.borderRight = spacing;
                    break;
            }
            sectionInfo.borders[i] = border;
        }

        // check border style
        if (null != prShape)
        {
            // 3 stays when prShape exists but its display value is null or unmatched. A matching
            // display value replaces it with 0, 1 or 2.
            sectionInfo.borderType = 3;
                
            PageScope prDisplay = prShape.display;
            if (prDisplay != null)
            {
                switch (prDisplay)
                {
                   case ALL_PAGES:
                       sectionInfo.borderType = 0;
                       break;
                   case FIRST_PAGE:
                       sectionInfo.borderType = 1;
                       break;
                   case NOT_FIRST_PAGE:
                       sectionInfo.borderType = 2;
                       break;
                   default:
                       break;      
                }
            }

            // borderUnits and borderPosition are assigned only for a matching enum value, so
            // otherwise they keep their PageLayout initial values.
            ContentKind2 prOffset = prShape.offsetFrom;
            if (prOffset != null)
            {
                switch (prOffset)
                {
                   case PAGE:
                       sectionInfo.borderUnits = 1;
                       break;
                   case TEXT:
                       sectionInfo.borderUnits = 0;
                       break;
                   default:
                       break;      
                }
            }

            Side prZOrder = prShape.zOrder;
            if (prZOrder != null)
            {
                switch (prZOrder)
                {
                   case BACK:
                       sectionInfo.borderPosition = 1;
                       break;
                   case FRONT:
                       sectionInfo.borderPosition = 0;
                       break;
                   default:
                       break;      
                }
            }
        }

        // section break
        if (null != section.docDefaults)
        {
            sectionInfo.columnBreakMode
                = BorderCodes.getSectionBreakCode
                    (section.docDefaults.breakType);
        }

        // margins
        if (null != section.widthSpec)
        {
            // Bottom, top, left, right and gutter are read without null checks once pgMar is
            // present; only lineHeight and lineLength are optional.
            sectionInfo.setBottomMargin((int)section.widthSpec.bottom.getValue());
            sectionInfo.setTopMargin((int)section.widthSpec.top.getValue());
            sectionInfo.setLeftMargin((int)section.widthSpec.left.getValue());
            sectionInfo.setRightMargin((int)section.widthSpec.right.getValue());
            sectionInfo.gutterWidth
                = (int)section.widthSpec.gutter.getValue();
            if (null != section.widthSpec.header)
            {
                // header feeds lineHeight and footer feeds lineLength; each keeps its initial
                // value when absent.
                sectionInfo.lineHeight = (int)section.widthSpec.header.getValue();
            }
            if (null != section.widthSpec.footer)
            {
                sectionInfo.lineLength = (int)section.widthSpec.footer.getValue();
            }
            
            // mode 1 when the settings put the gutter at the top (w:gutterAtTop)
            sectionInfo.titlePageMode = 0;
            // The mode comes from document settings, not the section, and is set only when the
            // page margins are present.
            if (owner.settings.flagG)
            {
                sectionInfo.titlePageMode = 1;
            }
        }

        // title page (w:titlePg)
        if (null != section.endnoteRef)
        {
            // A titlePg element with no value still turns keepTogether on.
            sectionInfo.keepTogether = true;
            if (null != section.endnoteRef.value)
            {
                // An explicit value replaces the true set above, so a titlePg with a false value
                // turns keepTogether off.
                sectionInfo.keepTogether = section.endnoteRef.value;
            }
        }

        // defaults
        sectionInfo.columnGap = 720;
        // These defaults are set before cols is read, so a missing cols element, or missing
        // attributes, still give one equal column with a gap of 720.
        sectionInfo.equalColumns = true;
        sectionInfo.numColumns = 1;

        if (null != section.fillStyle)
        {
            if (null != section.fillStyle.equalWidth)
            {
                sectionInfo.equalColumns = section.fillStyle.equalWidth.booleanValue();
            }
            if (null != section.fillStyle.separator)
            {
                sectionInfo.drawSeparators
                    = section.fillStyle.separator.booleanValue();
            }
            // In equal mode the count and gap come from cols and the list is ignored; in
            // unequal mode the list supplies per-column values.
            if (sectionInfo.equalColumns )
            {
                sectionInfo.numColumns = 1;
                if (null != section.fillStyle.columnCount)
                {
                    sectionInfo.numColumns = section.fillStyle.columnCount.intValue();
                }
                if (null != section.fillStyle.space)
                {
                    sectionInfo.columnGap = (int)section.fillStyle.space.getValue();
                }
            }
            else
            {
                // Unequal mode without a column list gives zero columns. column then stays 0, and
                // the default fill below covers every slot.
                if (null == section.fillStyle.columns)
                {
                    sectionInfo.numColumns = 0;
                }
                else
                {
                    // column is the shared counter, so after this loop it points at the first slot
                    // with no explicit value. A list longer than columnWidths or columnGaps throws
                    // ArrayIndexOutOfBoundsException.
                    sectionInfo.numColumns = section.fillStyle.columns.size();
                    for(column = 0; column < section.fillStyle.columns.size(); column++ )
                    {
                        wteColumn = (WordTextElement)section.fillStyle.columns.get(column);
                        // space is read only in equal mode, so here columnGap is still 720 and a
                        // column without its own space gets 720; a missing width also becomes 720.
                        sectionInfo.columnGaps[column]
                            = (null==wteColumn.spaceMode)?
                               sectionInfo.columnGap:(int)wteColumn.spaceMode.getValue();
                        sectionInfo.columnWidths[column]
                            = (null==wteColumn.width)?
                               720:(int)wteColumn.width.getValue();
                    }
                }
            }
        }

        // give the remaining columns default values
        for (; column < sectionInfo.columnWidths.length; column += 1)
        {
            // In equal mode, or when cols is absent, column is still 0, so every slot is filled.
            // For example, equal mode with space 360 gives every gap 360 and every width 720.
            // After an unequal list of 2, only slots from index 2 on are filled.
            sectionInfo.columnGaps[column] = sectionInfo.columnGap;
            sectionInfo.columnWidths[column] = 720;
        }
        
        return sectionInfo;
    }

    // build a border segment from the element's properties
    private BorderSegment buildPageSetup(BorderElement prElement)
    {
        // Returns a new segment whose fields keep their initial values for any absent attribute,
        // and looks up the border type only when an element exists. spacing is reset first, so a
        // null element or a missing space gives 0 rather than the previous edge's value.
        BorderSegment border = new BorderSegment();
        spacing = 0;
        if (null != prElement)
        {
            if (null != prElement.color)
            {
                border.colorIndex = prElement.color.getInt();
                if (0 > border.colorIndex)
                {
                    border.colorIndex = 0;
                }
            }

            // For example, a space of 4 stores 80 in spacing.
            if (null != prElement.space)
            {
                // points -> twips
                spacing = prElement.space.intValue()*20;
            }
            
            if (null != prElement.size)
            {
                border.width = prElement.size.intValue();
            }
            
            if (null != prElement.shadow)
            {
                border.shadowed = prElement.shadow.booleanValue(); 
            }

            border.type = BorderCodes.getArtBorderCode
                (prElement.value);
        }
        return border;
    }

    /**
     * Both wrappers pass straight to buildPageSetup; they differ only in which edges call them.
     */
    private BorderSegment pageSetupFromSection(BorderElement prFrame)
    {
        return buildPageSetup(prFrame);
    }

    private BorderSegment pageSetupFromHeader(BorderElement prShape)
    {
        return buildPageSetup(prShape);
    }


    /**
     * Resolves the section's relationship children to package parts and assigns them to six slots.
     * elementId 982 uses slot 0 for even, 1 for default and 4 for first, and elementId 886 uses
     * slots 2, 3 and 5 the same way. The parts are then written in slot order, each preceded by
     * addIndex with its slot number and followed by addSectionBreak.
     */
    private void writeHeaderFooters(SaxContentHandler ctx, RsidElement section)
        throws ParseException2, IOException, SAXException
    {
        PackagePart prHeader;
        TypeElement nvInfo;
        SectionPageType df;

        // defaults
        for (int i = 0; i < headerFooters.length; i += 1)
        {
            headerFooters[i] = null;
        }

        // relationships
        if (null != section.children)
        {
            for(int i = 0; i < section.children.size(); i += 1)
            {
                nvInfo = (TypeElement)section.children.get(i);
                // The part is looked up before elementId is checked, so children with other ids
                // are also looked up and then ignored.
                prHeader = ctx.getSource().getRelatedPart
                    (new IdentifiedItem(nvInfo.id));

                switch(nvInfo.elementId)
                {
                    default:
                        break;
                        
                    case(982):
                        df = nvInfo.type;
                        switch(df)
                        {
                            case EVEN:
                                // With flagF off, an even reference does not use its own part.
                                // Slot 0 copies whatever slot 1 holds at that moment, which is
                                // null if the default reference comes later in the list.
                                if (! owner.settings.flagF )
                                {
                                    headerFooters[0]
                                        = headerFooters[1];
                                    break;
                                }
                                headerFooters[0] = prHeader;
                                break;
                                
                            case FIRST:
                                headerFooters[4] = prHeader;
                                break;

                            default:
                                // A default reference fills its own slot only when that slot is
                                // empty, so the first default wins. It also fills the first-page
                                // slot and, with flagF off, the even slot, if those are still
                                // empty. Example: with flagF off, default A then first B gives
                                // 0=A, 1=A, 4=B, because a FIRST reference overwrites
                                // unconditionally.
                                if (   null == headerFooters[0]
                                    && ! owner.settings.flagF )
                                {
                                    headerFooters[0] = prHeader;
                                }
                                if (null == headerFooters[4])
                                {
                                    headerFooters[4] = prHeader;
                                }
                                if (null == headerFooters[1])
                                {
                                    headerFooters[1] = prHeader;
                                }
                                break;
                        }// switch(type)
                        break;
        
                    case(886):
                        df = nvInfo.type;
                        switch(df)
                        {
                            case EVEN:
                                if (! owner.settings.flagF )
                                {
                                    headerFooters[2]
                                        = headerFooters[3];
                                    break;
                                }
                                headerFooters[2] = prHeader;
                                break;
                                
                            case FIRST:
                                headerFooters[5] = prHeader;
                                break;

                            default:
                                if (   null == headerFooters[2]
                                    && ! owner.settings.flagF )
                                {
                                    headerFooters[2] = prHeader;
                                }
                                if (null == headerFooters[5])
                                {
                                    headerFooters[5] = prHeader;
                                }
                                if (null == headerFooters[3])
                                {
                                    headerFooters[3] = prHeader;
                                }
                                break;
                        }// switch(type)
                        break;
                }// switch(id)
            }// for(i)
            
            // Parts are written only when the section has children. With none, the slots stay
            // cleared and nothing is emitted. Each part is parsed by a new RootElementHandler for
            // the owner.
            for(int i = 0; i < headerFooters.length; i += 1)
            {
                if (null != headerFooters[i])
                {
                    writer.addIndex(i);
                    (new RootElementHandler(owner)).open(headerFooters[i]);
                    writer.addSectionBreak();
                }
            }
        }
    }

    /**
     * Parses the whole part before returning, so on return sections holds the section elements
     * completed during the parse, and it returns this for chaining. sections is never cleared, so
     * a second call appends to it.
     */
    public SectionWriter openPart(PackagePart part)
        throws ParseException2
    {
        infoLogger.printf("Opening part \"%s\"\n",
                                     part.getName());

        SaxContentHandler ctx = new SaxContentHandler(loggerFactory); 
        ctx.enableLenient();
        ctx.addDefaultHandler(this);

        // run it
        ctx.parse( part );

        return this;
    }

    @Override
    public void onStart(SaxContentHandler p_ctx)
    {
        ElementSlot prAnc
            = p_ctx.getAncestor( 0 );
        // At element 746 it registers for end events and for starts of 1646 elements. Reaching a
        // 1646 element sets inStory.
        switch(prAnc.offset)
        {
            default: break;
            case(746):
                p_ctx.addEndListener( this, 35, -1 );
                p_ctx.addStartListener( this,  35, 1646 );
                break;
            case(1646):
                inStory = true;
                break;
        }// switch(id)
    }

    @Override
    public void onEnd( SaxContentHandler p_ctx )
    {
        // collect the sections so they can be written out one by one
        ElementSlot prAnc =
            p_ctx.getAncestor( 0 );
        // The 746 end detaches this listener. A 1646 end finishes the element, appends it to
        // sections and clears inStory. Other elements are finished here only outside a 1646
        // element.
        switch( prAnc.offset )
        {
            case( 746 ):
                p_ctx.removeListener ( this );
                prAnc.element.finish();
                break;
            case( 1646 ):
                RsidElement rev;
                prAnc.element.finish();
                rev = (RsidElement)prAnc.element;
                sections.add(rev);
                inStory = false;
                break;
            default:
                if (! inStory)
                {
                    prAnc.element.finish();
                }
                break;
        }// switch(id)
    }


    public void endScope( SaxContentHandler p_ctx )
        throws LayoutException
    {
        // Does nothing unless beginScope opened a section, so a second call, or a call before any
        // beginScope, has no effect. addTabStop gets the total section count and the current
        // index, and the index advances only if that call returns. A RuntimeException is logged
        // and rethrown with the index unchanged but sectionOpen already false.
        if (sectionOpen)
        {
            sectionOpen = false;
            int secs = sections.size();
            try {
                writer.addTabStop(secs, sectionIndex); 
                sectionIndex += 1;
            }
            catch (RuntimeException e)
            {
                errorLogger.println(this.getClass().getName()
                                               + ": " + "sectionEnd() threw conversion exception.  Message=\"" + e.getMessage() + "\"");
                throw e;
            }
        }
    }
    /**
     * Always closes the previous section first, so successive calls walk sections in order. With
     * two sections, the third call advances the index to 2 and builds nothing. The layout is added
     * with addSpan before headers and footers are written. sectionOpen becomes true only when
     * writeHeaderFooters completes, and IO or SAX failures are logged and turned into a
     * LayoutException.
     */
    public void beginScope( SaxContentHandler prTh )
        throws ParseException2
    {
        endScope(prTh);

        String errMsg;
        try {
            PageLayout section;
            int secs = sections.size();
            if( sectionIndex < secs ) {
                RsidElement rev
                    = (RsidElement)sections.get(sectionIndex);
                section = buildSectionFormat(rev);
                
                {
                    writer.addSpan
                        (section, secs, sectionIndex);
                }

                try{
                    writeHeaderFooters(prTh, rev);

                    sectionOpen = true;
                }
                catch( IOException prEx )
                {
                    errMsg = "IOException in storiesStart()  Msg=\""
                        + prEx.getMessage() + "\"";
                    errorLogger.println( errMsg );
                    throw new LayoutException(errMsg);
                }
                catch( SAXException e )
                {
                    errMsg = "SAXException in storiesStart()  Msg=\""
                        + e.getMessage() + "\"";
                    errorLogger.println( errMsg );
                    throw new LayoutException(errMsg);
                }
            }
        }
        catch(LayoutException e)
        {
            // A LayoutException converted above is logged once where it arose and again here
            // before it is rethrown.
            errorLogger.println("ConversionException in sectionStart()  Msg=\""
                                           + e.getMessage() + "\"");
            throw e;
        }
    }

    private List sections = new ArrayList();
    /**
     * spacing is written by buildPageSetup and read straight after by buildSectionFormat.
     * sectionIndex is the next section that beginScope builds.
     */
    private int spacing = 0, sectionIndex = 0;
    private boolean sectionOpen = false;
    private PackagePart headerFooters[] = new PackagePart[6];
    private ReplayBuffer writer;
    private boolean inStory = false;
}
