/*
 * Parses a slide master part: its background, its shapes (p:sp, placeholders or not), its pictures
 * and groups, and its title, body and other text styles. A layout's placeholders are resolved
 * against the master's shapes through findShape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MasterSlideParser implements FileProcessor
{
   List shapes = new ArrayList(); // SlideShapeItem of each p:sp
   List plainShapes = new ArrayList(); // SlideShapeItem of each picture
   List groupList = new ArrayList(); // ShapeContainer5
   List backgrounds = new ArrayList( 1 ); // BackgroundElement
   ChartPartsElement2 headerOne; // title text style
   ChartPartsElement2 headerTwo; // body text style
   ChartPartsElement2 headerThree; // other text style

   private final PresentationOpener presentation;
   private final PackagePart masterPart;
   private final PackagePart relationsContext;

   MasterSlideParser( final PresentationOpener presApp, final PackagePart masterPart, final PackagePart slideRef ) throws ParseException2 {
      presentation = presApp;
      this.masterPart = masterPart;
      relationsContext = slideRef;
      final SaxContentHandler handler = new SaxContentHandler( presApp.listener );
      handler.enableLenient();
      // Get notified when the master root element ends.
      handler.addEndListener( this, 24, 1726 );
      handler.parse( masterPart );
   }

   private void parseElements( final ArrayList childList ) throws ParseException2 {
      final Iterator i = childList.iterator();
      while ( i.hasNext() ) {
         final XmlElement3 e = ( XmlElement3 ) i.next();
         switch ( e.elementId ) {
         case 957:
            groupList.add( e );
            break;
         case 1414: {
            final SlideShapeItem shape = new SlideShapeItem();
            shape.renderGroup( ( Element12 ) e, presentation, masterPart, relationsContext );
            plainShapes.add( shape );
            break;
         }
         case 1755:
            parseShape( ( ShapeFillProps ) e );
            break;
         default:
            DebugLog2.logMessage( 2, "ParseSlideMaster: Unknown Element\n" );
            break;
         }
      }
   }

   private void parseShape( final ShapeFillProps e ) throws ParseException2 {
      final SlideShapeItem shape = new SlideShapeItem();
      if ( e.nonVisualProps != null ) {
         shape.id = ( int ) e.nonVisualProps.drawingProps.id;
         if ( e.nonVisualProps.appProps.placeholder != null ) {
            if ( e.nonVisualProps.appProps.placeholder.index != null ) shape.shapeId = ( int ) e.nonVisualProps.appProps.placeholder.index.longValue();
            shape.type = e.nonVisualProps.appProps.placeholder.type;
         }
      }
      shape.readPlaceholderProps( e, presentation, masterPart, null );
      shape.initPlaceholderLayout( e, headerTwo, headerOne, headerThree );
      shapes.add( shape );
   }

   /**
    * The master shape of this placeholder type (and index where it matches), as a copy; null when
    * the master has none of that type.
    */
   SlideShapeItem findShape( final long index, final int id, final String type, final boolean textBox ) {
      return SlideShapeItem.findMatchingShape( shapes, index, id, type, textBox );
   }

   @Override
   public void onStart( final SaxContentHandler reader ) {
   }

   @Override
   public void onEnd( final SaxContentHandler reader ) throws ParseException2 {
      final ElementSlot anc = reader.getAncestor( 0 );
      if ( anc.offset != 1726 ) return;
      final SlideMasterElement master = ( SlideMasterElement ) anc.element;
      // The text styles come first: the master's placeholders take theirs from them.
      if ( master.textStyles != null ) {
         headerOne = master.textStyles.titleStyle;
         headerTwo = master.textStyles.bodyStyle;
         headerThree = master.textStyles.otherStyle;
      }
      if ( master.commonSlide != null && master.commonSlide.selection != null ) backgrounds.add( master.commonSlide.selection );
      if ( master.commonSlide != null && master.commonSlide.header != null && master.commonSlide.header.children != null ) {
         parseElements( ( ArrayList ) master.commonSlide.header.children );
      }
   }
}
