/*
 * Turns SAX parse events into a tree of element handlers: each accepted start tag gets a handler,
 * from the factory for the root or from its parent's createChild, which is pushed on a stack; on
 * the matching end tag it is popped and attached to its parent unless it reports itself finished.
 * Registered processors are called at the start or end of elements, filtered by namespace and
 * element index, with -1 matching any. Elements with unmapped namespaces or names are either
 * rejected or, in lenient mode, skipped with their whole subtree by counting depth. parse() drives
 * one package part through an XML reader with this object as content handler.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class SaxContentHandler
   extends DefaultHandler
{
   private ListenerDispatcher 	  rootHandler;
   protected DiagramDescriptor    loggerFactory;
   /**
    * One ElementSlot per open, accepted element, the innermost on top; skipped elements are never
    * pushed.
    */
   private Stack                 elementStack;
   private List                  endListeners;
   private List                  startListeners;
   /**
    * Number of open elements being flushed after an unmapped start tag; while above zero, every
    * event is dropped except for counting nesting, so the matching end tag brings it back to zero.
    */
   private int                   skipDepth;
   private boolean               lenient;            //True if errors are logged as warnings instead of thrown.

   private PackagePart           currentSource;
   private boolean               debug;

   public TaggedLogger            errorLog;
   public TaggedLogger            fatalLog;
   public TaggedLogger            infoLog;
   public TaggedLogger            warnLog;

    /**
     * Element kinds counted by countFeature; their counters sit after the unsupported-message
     * counters in featureHits.
     */
    private static final IndexedText   knownFeatures[] =
            {
                    new IndexedText( 16, 1321, "Math / Equations")
            };
    private static int          featureHits[]    = null;
    private static String       featureNames[]   = null;
    private static int          featureOffset;
    private static final String				unsupportedMessages[] =
            {
                    "Word 2010 XML is not supported"

            };

    /**
     * Leaves loggerFactory and the four loggers unset and does not build the shared feature
     * counters; the event methods use them, so they need the factory constructor.
     */
    public SaxContentHandler() {
        debug = false;
        elementStack = new Stack();
        endListeners = new ArrayList();
        startListeners = new ArrayList();
        skipDepth = 0;
        lenient = false;
    }
   public SaxContentHandler(DiagramDescriptor factory )
   {
      int i;
      debug = false;
      elementStack  = new Stack();
      endListeners  = new ArrayList();
      startListeners = new ArrayList();
      skipDepth = 0;
      lenient = false;

      loggerFactory = factory;
      errorLog = loggerFactory.createLogger(this, "Error");
      fatalLog = loggerFactory.createLogger(this, "Fatal");
      infoLog  = loggerFactory.createLogger(this, "Info");
      warnLog  = loggerFactory.createLogger(this, "Warn");

      currentSource = null;

       // The counter tables are static and built by the first factory-constructed handler.
       // featureNames puts unsupported messages first, so featureOffset equals their count: with
       // one message and one known feature the names are [2010 message, Math / Equations], the
       // offset is 1, and featureHits[0] counts 2010 namespaces.
       if ( featureHits == null )
       {
           featureNames = new String[knownFeatures.length+unsupportedMessages.length];
           for(i=0;i<unsupportedMessages.length;i++)
               featureNames[i] = unsupportedMessages[i];
           featureOffset = i;
           for(int k=0;k<knownFeatures.length;k++,i++)
               featureNames[i] = knownFeatures[k].text;
           featureHits = FeatureCounters.registerNames(featureNames);
       }

   }


   /**
    * Removes every entry matching ref: after a removal the later entries shift down, so the next
    * search restarts at the same index.
    */
   private void removeEndListeners(LayoutItem ref)
   {
      int i = 0;

      while( true )
      {
         i = ref.indexOfMatch(this.endListeners, i );
         if ( i < 0 )
            break;
         this.endListeners.remove(i);
      }
      return;
   } 
   private void removeStartListeners(LayoutItem ref)
   {
      int i = 0;

      while( true )
      {
         i = ref.indexOfMatch(this.startListeners, i );
         if ( i < 0 )
            break;
         this.startListeners.remove(i);
      }
      return;
   }
    private void countFeature(int nsIndex, int elIndex)
    {
        /*
        * Count unknown / turned off namespaces separately
        * Other 'features' are known to us
        * */
        int i;
        // Only the first matching known feature is counted; elements matching none are not counted
        // here.
        for(i=0;i<knownFeatures.length;i++)
        {
            if ( knownFeatures[i].index == nsIndex && knownFeatures[i].size == elIndex )
            {
                featureHits[i+featureOffset]++;
                break;
            }
        }
    }
   
    public ElementSlot getAncestor(int which)
   {
      ElementSlot rc = null;
      // which counts outward from the innermost element: 0 is the current element, 1 its parent.
      // With three open elements, which=1 gives offset 1, while which=3 or a negative which falls
      // outside the stack, is logged and returns null.
      int offset = (this.elementStack.size()-1) - which;
      if ( offset >= 0 && offset < this.elementStack.size() )
         rc = (ElementSlot)this.elementStack.get( offset);
      else
         this.errorLog.println("Invalid request for ancestor ( ancestor=" + offset + ") to SAXContentHandler.getAncestor()");
      return rc; 
   }

   public void enableLenient()
   {
      this.lenient = true;
   }

   public int getDepth()
   {
      return this.elementStack.size();
   }


   public PackagePart getSource()
   {
      return this.currentSource;
   }
   public void addListener(FileProcessor ref)
   {
      // Indices of -1 act as wildcards, because the listener filters accept any index below zero,
      // so ref hears the start and end of every accepted element.
      this.addListener(ref, -1, -1 );
   }

   public void addListener(FileProcessor ref, int nsIndex, int elIndex)
   {
      addEndListener(ref, nsIndex, elIndex);
      addStartListener(ref, nsIndex, elIndex);
   }
   public void addDefaultHandler(FileProcessor ref)
   {
      // Create the root dispatcher on first use and add the listener to it
      if ( this.rootHandler == null )
      {
         // The dispatcher is built once, with the stack depth at that moment, and is itself
         // registered as a wildcard listener; later processors join it instead of the handler
         // lists.
         this.rootHandler = new ListenerDispatcher(this.loggerFactory, this.elementStack.size());
         addListener(this.rootHandler);
      }
      this.rootHandler.addListener(ref);
   }


   public void addEndListener(FileProcessor ref, int nsIndex, int elIndex)
   {
      LayoutItem listener = new LayoutItem( ref, nsIndex, elIndex);
      listener.register( this.endListeners);
   }

   public void removeListener(FileProcessor ref)
   {
      removeListener(ref, -1, -1 );
   }
   public void addStartListener(FileProcessor ref, int nsIndex, int elIndex)
   {
      LayoutItem listener = new LayoutItem( ref, nsIndex, elIndex);
      listener.register( this.startListeners);
   }
   @Override
   public void characters(char[] ch, int start, int length)
   throws SAXException
   {
      // Text inside a skipped subtree is discarded along with its tags.
      if ( this.skipDepth > 0)
         return;

      this.infoLog.println("\"" + new String(ch,start,length) + "\" - characters()");
      try {
         // peek throws EmptyStackException for text before the first or after the last accepted
         // element, which the catch below ignores.
         ElementSlot slot = (ElementSlot)this.elementStack.peek();
         if ( slot == null)
         {
          String msg = "Failed to find an element handler in characters() event";
          this.fatalLog.println(msg);
          throw new SAXException(msg);
         }

         slot.element.characters(ch, start, length);
      } catch (EmptyStackException e) {
         // Ignore text outside an element
      }
   }
   public void removeListener(FileProcessor ref, int nsIndex, int elIndex)
   {
      // A fresh LayoutItem serves only as the key; every entry that indexOfMatch pairs with it is
      // removed from both lists.
      LayoutItem listener = new LayoutItem( ref, nsIndex, elIndex);
      removeEndListeners( listener );
      removeStartListeners( listener );
   }  

   @Override
   public void endElement(String uri, String localname, String name)
   throws SAXException
   {
      // Nested skipped start tags never called enterElement; only the tag that began the skip did,
      // so only the return to zero calls leaveElement, keeping the two balanced.
      if ( this.skipDepth > 0 )
      {
         this.skipDepth--;
         if ( this.skipDepth == 0 )
         {
            this.loggerFactory.leaveElement();
         }
         return;
      }

      // Pairs with the enterElement call made in startElement for every tag outside a skip,
      // including a stray top-level xml tag.
      this.loggerFactory.leaveElement();
      this.infoLog.println("</" + localname + "> - endElement()");
      if ( this.elementStack.isEmpty() && localname.equals("xml") ) 
      {
         // A stray <xml> element outside the document is discarded
         return;
      }

      int elementIndex = NameUtil.indexOfElement(localname);
      if ( elementIndex < 0 )
      {
         String errMsg = "Unable to map <" + localname + "> to an element identifier";
         this.fatalLog.println(errMsg);
         throw new SAXException(errMsg);
      }
      int nsIndex = Namespaces.indexOfNamespace(uri);
      if ( nsIndex < 0 )
      {
   	    String errMsg= "Unable to namespace URI \"" + uri + "\" to a namespace identifier";
         this.fatalLog.println(errMsg);
   	    throw new SAXException(errMsg);
      }
      try {
         ElementSlot slot = (ElementSlot)this.elementStack.peek();
         if ( slot == null)
   	    {
   	      String msg = "Failed to get an element handler in endElement() event for <" + localname + ">";
            this.fatalLog.println(msg);
            throw new SAXException(msg);
   	    }

         // The element finishes before any end listener runs, and it stays on the stack during the
         // calls, so getAncestor(0) inside a listener returns the ending element.
         slot.element.endElement(uri, localname, name);

         // Check the list of waiting listeners, to see if any are interested.
         int endListenerCt = this.endListeners.size();
         // The bound is the smaller of the count taken before the loop and the current size, so
         // listeners added by a callback wait for the next event, and removals made by a callback
         // cannot push the index past the end.
         for(int i=0;i<Math.min(endListenerCt, this.endListeners.size());i++)
         {
            LayoutItem listener = (LayoutItem)this.endListeners.get(i);
            if ( listener.enabled == true )
            {
               if ( ( listener.subId < 0 || listener.subId==nsIndex) && (listener.typeId < 0 || listener.typeId == elementIndex) )
                  // call the listener.
               {
                  try {
                     listener.owner.onEnd(this);
                  } catch (ParseException2 e) {
                      String errMsg = "ConversionException in " + this.getClass().getName() + "  Msg=\"" + e.getMessage() + "\"";
                      this.errorLog.println(errMsg);
                      SAXException ex = new SAXException(errMsg,e);
                      throw ex;
                  }
               }
            }
         }
         // Once popped, the element is attached to its parent with its namespace and element
         // indices, unless it reports itself finished; the root element is attached to nothing.
         this.elementStack.pop();
         if (this.elementStack.isEmpty()) {
           this.infoLog.println("Removed top element <" + localname + ">");
         } else if ( !slot.element.isFinished()) {
           ElementSlot parent = (ElementSlot)this.elementStack.peek();

           parent.element.attachChild(nsIndex, elementIndex, slot.element );
         }
      } catch (EmptyStackException e) {
        String errMsg = "EndElement event for \"" + localname + "\" generates empty stack exception";
        this.fatalLog.println(errMsg);
        throw new SAXException(errMsg); 
      }
    
   }

   public void parse( PackagePart part )
   throws ParseException2
   {
      // Set while parsing so listeners can read the part through getSource during callbacks.
      this.currentSource = part;
      if ( part != null )
      {
          InputStream is = null;
          try {
              XMLReader xr= null;
              try {
                  xr = XmlReaderFactory.createReader();
                  if ( xr != null )
                  {
                      is = part.getInputStream();
                      xr.setContentHandler(this);
                      xr.parse(new InputSource(is));
                  }
              } catch (SAXException e) {
                  String errMsg = this.getClass().getName() + " received SAXException(\"" + e.toString()  + "\"";
                  this.fatalLog.println( errMsg );
                  ParseException2 ex2 = new ParseException2( e.toString(), e );
                  throw ex2;
              } catch (IOException e) {
                  String errMsg = this.getClass().getName() + " received IOException(\"" + e.toString() + "\"";
                  this.fatalLog.println( errMsg );
                  ParseException2 ex2 = new ParseException2( e.toString(), e );
                  throw ex2;
              }
          } finally {
              if ( is != null )
                  try {
                      is.close();
                  }
                  catch (IOException ignore) {}
          }
      }
      this.currentSource = null;
   }

   @Override
   public void startElement(String uri, String localname, String name, Attributes attrs)
   throws SAXException
   {
      int i;

      // Inside a skipped subtree only the depth grows, so each nested end tag can be matched off
      // in endElement.
      if ( this.skipDepth > 0)
      {
         this.skipDepth++;
         return;
      }

      this.infoLog.println("<" + localname + "> - startElement()");
      this.loggerFactory.enterElement();
      int nsIndex = Namespaces.indexOfNamespace(uri);
      if ( nsIndex < 0 )
      {
         // A stray top-level xml tag is neither pushed nor skipped; endElement drops its end tag
         // the same way.
         if (elementStack.isEmpty() && localname.equals("xml")) 
         {
           // A stray <xml> element outside the document is discarded
         } 
         else 
         {
           this.skipDepth++;
           String errMsg;
           // Namespaces with /2010/ in their URI share one counter, featureHits[0]: the first
           // occurrence is reported, and later ones return after starting the skip, with no
           // message or exception.
           boolean is2010 = uri.contains("/2010/");
           if ( is2010 )
           {
             if ( ++this.featureHits[0] > 1 )
               return;
             errMsg = "Encountered unsupported 2010 namespace";
           }
           else
             errMsg = "Unable to map to a namespace identifier URI=\"" + uri + "\"";
           // Strict mode aborts the parse here; lenient mode logs the problem and flushes the
           // element and its subtree through skipDepth.
           if ( !this.lenient )
             throw new UnsupportedNamespaceException(errMsg);
           else 
           {
             this.warnLog.println(errMsg);
             this.warnLog.println(" .. flushing to end of this element");
             if ( is2010 )
               this.warnLog.println(" (Note: further 2010 namespace detection messages are disabled.)");
           }
         }
      }
      else
      {
         int elementIndex = NameUtil.indexOfElement(localname);
         if ( elementIndex < 0 )
         {
            String errMsg = "Unable to map to an identifier element <" + localname + ">";
            if ( !this.lenient )
            {
               throw new XmlParseException(errMsg);
            }
            else
            {
               this.warnLog.println(errMsg);
               this.warnLog.println(" .. flushing to end of this element");
               // enterElement was already called for this tag, so the leaveElement made when
               // skipDepth returns to zero balances it.
               this.skipDepth++;
            }
         }
         else
         {
          this.countFeature(nsIndex, elementIndex);

            ChildElement3 newElement = null;

            // The first accepted element comes from the factory by its two indices, and every
            // later one is created by the handler on top of the stack; a null from either aborts
            // the parse below.
            if ( this.elementStack.isEmpty() ) {
               this.infoLog.println("Acquiring top element <" + localname + ">");
               newElement = OpcodeFactory.forOpcodeAndOperand(nsIndex, elementIndex);
            }
            else 
            {
               ElementSlot slot = (ElementSlot)this.elementStack.peek();
               newElement = slot.element.createChild(nsIndex, elementIndex);
            }
            if ( newElement == null)
            {
               throw new XmlParseException("Cannot instantiate an element handler for <"+(name!=null?name:localname)+">");
            }
            ElementSlot newSlot = new ElementSlot(newElement, nsIndex, elementIndex);
            this.elementStack.push(newSlot);

            // In debug mode each attribute name is first recorded on the handler, with an
            // unprefixed attribute given the element's own namespace URI.
            if ( this.debug )
            {
               for(i=0;i<attrs.getLength();i++)
               {
                  String ns = attrs.getURI(i);
                  String attrName = attrs.getLocalName(i);

                  if ( ns == null || ns.length()==0 )
                     ns = uri;
                  newElement.setAttribute(ns, attrName);
               }
            }
            // Listeners run after the new handler is pushed and has seen its attributes, so
            // getAncestor(0) returns it; the same snapshot-bounded loop as in endElement applies.
            newElement.startElement(uri, localname, name, attrs);
            // notify any start listeners
            int startListenerCt = this.startListeners.size();
            for(i=0;i<Math.min(startListenerCt, this.startListeners.size());i++)
            {
               LayoutItem listener = (LayoutItem)this.startListeners.get(i);
               if ( listener.enabled == true )
               {
                  if ( (listener.subId < 0 || listener.subId==nsIndex) && (listener.typeId < 0 || listener.typeId==elementIndex) )
                  {
                     try {
                         listener.owner.onStart(this);
                     } catch (ParseException2 e) {
                         String errMsg = "ConversionException in " + this.getClass().getName() + "  Msg=\"" + e.getMessage() + "\"";
                         this.errorLog.println(errMsg);
                         throw new SAXException(errMsg);
                     }
                  }
               }
            }
         }
      }
   }
}
