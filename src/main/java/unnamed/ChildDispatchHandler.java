/*
 * Routes XML events for a container element. Event 3 items go straight into a TypedEntryList,
 * while events 4 and 8 open a nested handler that then receives every later start, end, text and
 * property event until its own end event closes it. On close, the DocumentTextHandler's
 * ExportOptions are added to the list, or the DrawingNodeBuilder's elements become the values of the shared
 * NamedVectorHolder. Only one nested handler is open at a time, and the collector is checked
 * before the frame.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChildDispatchHandler implements XmlHandler {
   /**
    * A single holder instance is reused: every event 3 start sets its name and adds that same
    * object again, and a closed event 8 block overwrites its values.
    */
   NamedVectorHolder current = new NamedVectorHolder();
   DocumentTextHandler pendingFrame;
   DrawingNodeBuilder pendingBlock;
   TypedEntryList sink;

   ChildDispatchHandler(TypedEntryList list) {
      this.sink = list;
   }

   @Override
   public void endElement(int event, String uri, String localName) {
      // End events with code 3 add a placeholder even while a nested handler is open, so they are
      // never forwarded to it.
      if (event == 3) {
         this.sink.addPlaceholder();
      } else if (pendingBlock != null) {
         if (event == 8) {
            this.current.values = pendingBlock.elements;
            pendingBlock = null;
         } else {
            this.pendingBlock.endElement(event, uri, localName);
         }
      } else if (pendingFrame != null) {
         if (event == 4) {
            ExportOptions result = this.pendingFrame.parseResult;
            this.sink.addEntry(result);
            this.pendingFrame = null;
         } else {
            this.pendingFrame.endElement(event, uri, localName);
         }
      }
   }

   @Override
   public void startElement(int event, String uri, String localName, Attributes attributes) {
      // Nested handlers receive all events until their element ends
      if (this.pendingBlock != null) {
         this.pendingBlock.startElement(event, uri, localName, attributes);
      } else if (this.pendingFrame != null) {
         this.pendingFrame.startElement(event, uri, localName, attributes);
      } else {
         switch(event) {
            case 3:
               this.current.name = uri;
               this.sink.addItem(this.current);
               break;
            case 4:
               this.pendingFrame = new DocumentTextHandler();
               // The opening event is forwarded so the new frame handler also sees its own start
               // element; the event 8 collector receives no start call.
               this.pendingFrame.startElement(event, uri, localName, attributes);
               break;
            case 8:
               this.pendingBlock = new DrawingNodeBuilder();
         }
      }
   }

   @Override
   public void characters(char[] chars, int start, int length) {
      if (this.pendingBlock != null) {
         this.pendingBlock.characters(chars, start, length);
      } else if (this.pendingFrame != null) {
         this.pendingFrame.characters(chars, start, length);
      }
   }

   @Override
   public void handleProperty(String name, String value) {
      if (this.pendingBlock != null) {
         this.pendingBlock.handleProperty(name, value);
      } else if (this.pendingFrame != null) {
         this.pendingFrame.handleProperty(name, value);
      }
   }
}
