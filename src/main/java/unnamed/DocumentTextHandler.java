/*
 * Turns a stream of numbered element events into fields of one ExportOptions: title, text,
 * description, field kind, field character type and an enabled flag. Text for elements 5 and 452
 * is buffered between their start and end events and trimmed unless whitespace is preserved.
 * Tables (9) and shapes (400) go to a fresh collector or builder, and its element list lands in
 * columns or rows when the element closes. The table collector is checked first, so it takes
 * events ahead of the shape builder.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Collects the text, field and structure data of a run into one ExportOptions. While a table or shape is open,
 * its handler receives the events until the matching closing element, 9 or 400.
 */
public class DocumentTextHandler implements XmlHandler {
   /**
    * 0 means no text is being collected; 1 and 2 belong to element 5, and 3 and 4 to element 452,
    * with the even value meaning whitespace is preserved.
    */
   int textMode = 0;
   ExportOptions parseResult = new ExportOptions();
   DrawingNodeBuilder shapeHandler;
   ElementCollector tableHandler;
   /**
    * Created anew at each start of element 5 or 452 and read at the matching end.
    */
   StringBuffer textBuffer;

   /**
    * Only the first attribute whose local name is "space" decides, and it gives true only for the
    * exact value "preserve".
    */
   private boolean hasPreserveSpace(Attributes attributes) {
      boolean preserve = false;

      for(int i = 0; i < attributes.getLength(); ++i) {
         if(attributes.getLocalName(i).compareTo("space") == 0) {
            if(attributes.getValue(i).compareTo("preserve") == 0) {
               preserve = true;
            }

            return preserve;
         }
      }

      return preserve;
   }

   /**
    * The first "type" attribute gives 2 when its value is "page" and 1 for any other value; no
    * type attribute also gives 1.
    */
   private int getFieldKind(Attributes attributes) {
      for(int i = 0; i < attributes.getLength(); ++i) {
         if(attributes.getLocalName(i).compareTo("type") == 0) {
            if(attributes.getValue(i).compareTo("page") == 0) {
               return 2;
            }

            return 1;
         }
      }

      return 1;
   }

   @Override
   public void endElement(int element, String name, String qualifiedName) {
      if(this.tableHandler != null) {
         // The first closing 9 seen while collecting ends the table, even when a nested 9 was
         // opened inside it.
         if(element == 9) {
            this.parseResult.columns = this.tableHandler.elements;
            this.tableHandler = null;
         } else {
            this.tableHandler.startTag(element, name, qualifiedName);
         }
      } else if(this.shapeHandler != null) {
         if(element == 400) {
            this.parseResult.rows = this.shapeHandler.elements;
            this.shapeHandler = null;
         } else {
            this.shapeHandler.endElement(element, name, qualifiedName);
         }
      } else {
         switch(element) {
         case 5:
         case 452:
            String content = this.textBuffer.toString();
            // modes 1 and 3 trim, modes 2 and 4 keep preserved whitespace
            switch(this.textMode) {
            // Cases fall through: 1 trims and then stores like 2, and 3 trims and then stores like
            // 4.
            case 1:
               content = content.trim();
            case 2:
               this.parseResult.text = content;
               break;
            case 3:
               content = content.trim();
            case 4:
               this.parseResult.description = content;
            default:
               break;
            }

            // Reset so that characters after the element are no longer buffered.
            this.textMode = 0;
         }
      }

   }

   @Override
   public void startElement(int element, String name, String qualifiedName, Attributes attributes) {
      if(this.tableHandler != null) {
         this.tableHandler.startTagWithAttributes(element, name, qualifiedName, attributes);
      } else if(this.shapeHandler != null) {
         this.shapeHandler.startElement(element, name, qualifiedName, attributes);
      } else {
         int i;
         String charType;
         switch(element) {
         case 4:
            // Stores the event's name argument, not any text content.
            this.parseResult.title = name;
            break;
         case 5:
            this.textMode = this.hasPreserveSpace(attributes)?2:1;
            this.textBuffer = new StringBuffer();
            break;
         case 6:
            this.parseResult.count = this.getFieldKind(attributes);
            break;
         case 7:
            this.parseResult.enabled = true;
            break;
         case 9:
            // The start event for 9 or 400 itself is not forwarded; only the events after it reach
            // the new handler.
            this.tableHandler = new ElementCollector();
            break;
         case 400:
            this.shapeHandler = new DrawingNodeBuilder();
            break;
         case 451:
            i = 0;

            // Scans for the first fldCharType attribute: begin, separate and end give 1, 2 and 3,
            // and other values leave type unchanged. It then returns, so this case never falls
            // into 452.
            while(true) {
               if(i < attributes.getLength()) {
                  if(attributes.getLocalName(i).compareTo("fldCharType") != 0) {
                     ++i;
                     continue;
                  }

                  charType = attributes.getValue(i);
                  if(charType.compareTo("begin") == 0) {
                     this.parseResult.type = 1;
                  } else if(charType.compareTo("separate") == 0) {
                     this.parseResult.type = 2;
                  } else if(charType.compareTo("end") == 0) {
                     this.parseResult.type = 3;
                  }
               }

               return;
            }
         case 452:
            this.textMode = this.hasPreserveSpace(attributes)?4:3;
            this.textBuffer = new StringBuffer();
         }
      }

   }

   @Override
   public void characters(char[] chars, int start, int length) {
      // Character data is forwarded only to an open shape builder, never to the table collector.
      if(this.shapeHandler != null) {
         this.shapeHandler.characters(chars, start, length);
      } else {
         switch(this.textMode) {
         case 1:
         case 2:
         case 3:
         case 4:
            this.textBuffer.append(chars, start, length);
         default:
         }
      }

   }

   @Override
   public void handleProperty(String name, String value) {
      // Properties are used only inside a shape and are dropped otherwise.
      if(this.shapeHandler != null) {
         this.shapeHandler.handleProperty(name, value);
      }

   }
}
