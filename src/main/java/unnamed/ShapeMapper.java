/*
 * Builds the shape model of a slide layout. The constructor creates a parser for the master part
 * and takes over its shape lists as the inherited shapes. It then SAX-parses the layout part with
 * an end listener on element 1722 of namespace 24. When that element closes, onEnd reads the
 * master-shape visibility flag, the theme choice and a header/footer element. It then sorts the
 * child elements by id into extra elements, plain shapes or placeholders. Parsing finishes inside
 * the constructor, so every list is filled once construction returns, and findPlaceholder searches
 * the collected placeholders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parses a slide layout part and collects its shapes, placeholders and header/footer settings.
 */
class ShapeMapper implements FileProcessor
{
   /**
    * Set in onEnd to either the presentation's part or the layout's own secondary background
    * child, depending on which background child is present.
    */
   private ThemeColorsElement themeRef; // A reference to the Theme for this master.
   private boolean useOwnTheme; // true if the master slide should use its own theme rather than the presentation's default theme.
   /**
    * Only flagMask reads this, and nothing in this class changes it from 0.
    */
   private int flags = 0;

   List layoutPlaceholders = new ArrayList(); // List of SlideShapeItem
   List shapes = new ArrayList(); // List of SlideShapeItem
   public boolean showMasterShapes = true;

   /**
    * The constructor replaces this empty list with the master parser's plain shapes; the
    * placeholder list below is replaced the same way.
    */
   List inheritedShapes = new ArrayList();
   List inheritedPlaceholders = new ArrayList(); // of master
   MasterSlideParser layoutHelper; // Data model for the master slide parser.

   List headerFooters = new ArrayList( 5 ); // List of header/footer elements.
   List extraElements = new ArrayList( 5 ); // Extra elements kept as they are.

   private PackagePart partContext;
   /**
    * Passed to every shape built here, along with partContext.
    */
   private final PackagePart relationsContext;
   private PresentationOpener presentation;

   ShapeMapper( final PresentationOpener presApp, final PackagePart contextPart, final PackagePart masterPart, final PackagePart slideRef ) throws ParseException2 {
      presentation = presApp;
      partContext = contextPart;
      relationsContext = slideRef;

      // Must exist before the parse below, because parsePlaceholder looks up master shapes and
      // header values through it.
      layoutHelper = new MasterSlideParser( presApp, masterPart, slideRef );

      inheritedShapes = layoutHelper.plainShapes;
      inheritedPlaceholders = layoutHelper.shapes;

      final SaxContentHandler handler = new SaxContentHandler( presApp.listener );
      handler.enableLenient();
      // Get notified when the layout root element ends.
      handler.addEndListener( this, 24, 1722 );
      // Runs last, because the end callback uses presentation, both parts and layoutHelper, which
      // are all assigned above.
      handler.parse( contextPart );
   }

   /**
    * Returns 2 when any bit of f is set in flags and 0 otherwise; the result serves as the debug
    * log level. Example: with flags 0 and f 1 the result is 0.
    */
   private int flagMask( final int f ) { return ( ( flags & f ) != 0 ) ? 0 + 1 + 1 : 0; }

   /**
    * Keeps the document order of the children and dispatches on element id. Unknown ids are logged
    * at level 2 and skipped, not rejected.
    */
   private void parseElements( final ArrayList childList ) throws ParseException2 {
      final Iterator i = childList.iterator();
      while ( i.hasNext() ) {
         final XmlElement3 e = ( XmlElement3 ) i.next();
         switch ( e.elementId ) {
         case 957:
            addExtraElement( ( ShapeContainer5 ) e );
            break;
         case 1414:
            parseShape( ( Element12 ) e );
            break;
         case 1755:
            parsePlaceholder( ( ShapeFillProps ) e );
            break;
         default:
            DebugLog2.logMessage( 2, "ParseSlideMaster: Unknown Element\n" );
            break;
         } // switch
      } // while
   } // parseElements()

   private void parseShape( final Element12 e ) throws ParseException2 {
      final SlideShapeItem shape = new SlideShapeItem();
      shape.renderGroup( e, presentation, partContext, relationsContext );
      shapes.add( shape );
   }

   private void addHeaderFooter( final BackgroundElement e ) {
      headerFooters.add( e );
   }

   private void parsePlaceholder( final ShapeFillProps e ) throws ParseException2 {
      // Without placeholder info, lookup uses index -1, type null and userRotate false; the
      // drawing id is always used.
      final int id = ( int ) e.nonVisualProps.drawingProps.id;
      int zIdx = -1;
      String type = null;
      boolean userRotate = false;
      if ( e.nonVisualProps.appProps.placeholder != null ) {
         // The Long index is narrowed to int by the cast.
         if ( e.nonVisualProps.appProps.placeholder.index != null ) zIdx = ( int ) e.nonVisualProps.appProps.placeholder.index.longValue();
         if ( e.nonVisualProps.appProps.placeholder.type != null ) type = e.nonVisualProps.appProps.placeholder.type;
         if ( e.nonVisualProps.appProps.userDrawn != null ) userRotate = e.nonVisualProps.appProps.userDrawn.booleanValue();
      }
      DebugLog2.logMessage( flagMask( 1 ), "Adding layout placeholder name=\"\" type=" + type );
      DebugLog2.log( flagMask( 1 ), " idx/id=%d/%d\n", zIdx, id );
      SlideShapeItem shape = layoutHelper.findShape( zIdx, id, type, userRotate );
      if ( shape == null ) { // not found in master theme
         if ( type != null && type.equalsIgnoreCase( "ctrTitle" ) ) {
            type = "title";
            shape = layoutHelper.findShape( zIdx, id, type, userRotate );
         }
      }
      // With no master match at all, a new item is created, using the placeholder index as its
      // shape id.
      if ( shape == null ) { // not found in master theme
         shape = new SlideShapeItem();
         shape.type = type;
         shape.shapeId = zIdx;
      }
      shape.readPlaceholderProps( e, presentation, partContext, null );
      if ( type != null && ( type.equals( "ctrTitle" ) || type.equals( "subTitle" ) ) ) shape.type = type;
      shape.initPlaceholderLayout( e, layoutHelper.headerTwo, layoutHelper.headerOne, layoutHelper.headerThree );
      layoutPlaceholders.add( shape );
   } // parsePlaceholder()

   private void addExtraElement( final ShapeContainer5 e ) {
      extraElements.add( e );
   }

   /**
    * rotate is unboxed, so a null argument throws NullPointerException.
    */
   public SlideShapeItem findPlaceholder( final long zido, final int zidv, final String type, final Boolean rotate ) {
      return SlideShapeItem.findMatchingShape( layoutPlaceholders, zido, zidv, type, rotate.booleanValue() );
   }

   @Override
   public void onStart( final SaxContentHandler reader ) {
      // Every id, the layout root included, is ignored at element start; all the work happens in
      // onEnd.
      final int p = reader.getAncestor( 0 ).offset;
      switch ( p ) {
      case 1722: // root of the layout
         break;
      default:
         break;
      }
   }

   @Override
   public void onEnd( final SaxContentHandler reader ) throws ParseException2 {
      final ElementSlot anc = reader.getAncestor( 0 );
      final int p = anc.offset;
      switch ( p ) {
      case 1722: { // root of the layout
         final LayoutElementHandler master = ( LayoutElementHandler ) anc.element;
         if ( master.showMasterShapes != null ) showMasterShapes = master.showMasterShapes.booleanValue();
         // Both background branches can run. The secondary child is checked second, so it wins
         // when both children are present. With neither child present, useOwnTheme and themeRef
         // keep their earlier values.
         if ( master.background != null && master.background.primaryChild != null ) {
            useOwnTheme = false;
            themeRef = presentation.presentationPart;
         }
         if ( master.background != null && master.background.secondaryChild != null ) {
            useOwnTheme = true;
            themeRef = master.background.secondaryChild;
            if ( themeRef == null ) themeRef = presentation.presentationPart;
         }
         if ( master.colorMap != null && master.colorMap.selection != null ) addHeaderFooter( master.colorMap.selection );
         // The null check on children is needed because the child list may never have been created
         // when the element had no matching children.
         if ( master.colorMap != null && master.colorMap.header != null && master.colorMap.header.children!=null ) {
             parseElements( ( ArrayList ) master.colorMap.header.children );
         }
         break;
      }
      default:
         break;
      } // switch
   }// onEnd()

}
