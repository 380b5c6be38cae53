package unnamed;

/**
 * Parsed element that stores up to twenty-one typed children, one field per recognised tag; a
 * repeated tag overwrites the earlier child.
 */
public class EventRouter extends XmlElement3
{

  public EventRouter(int tag, int id) {
    super(tag, id);
  }

  @Override
  public void attachChild(int namespace, int tag, ChildElement3 child) {
    // Only namespace 1 is routed here; any other namespace, and any unknown tag in namespace 1,
    // falls through to the base class.
    if (namespace == 1) {
      switch(tag) {
        case 824:
          // Each cast assumes the parser built the matching element type for this tag; a mismatch
          // throws ClassCastException.
          setConnection((ListElement)child);
          break;
        case 1301:
          setMapping((NumberFormatElement)child);
          break;
        case 1760:
          setContext((ShapePropertyElement)child);
          break;
        case 688:
          setSession((FallbackElement29)child);
          break;
        case 573:
          setRenderer((CrossBetweenElement)child);
          break;
        case 1937:
          setOutputPort((ElementContainer5)child);
          break;
        case 293:
          setPanel((ValueElement8)child);
          break;
        case 666:
          setLayout((BooleanValueElement2)child);
          break;
        case 1624:
          setTimeline((FallbackElement34)child);
          break;
        case 1976:
          setEventQueue((ObjectDispatcher)child);
          break;
        case 572:
          // Tags 572 and 292 both take a LongValueElement2, so the tag number alone decides header
          // versus footer.
          setFooter((LongValueElement2)child);
          break;
        case 292:
          setHeader((LongValueElement2)child);
          break;
        case 1225:
          // The primary and secondary groups use parallel tags (1183/1184/1186 and 1225/1226/1228)
          // with the same element types; swapping a number swaps the groups.
          setSecondaryRecord((SingleChildRecord)child);
          break;
        case 1226:
          setSecondaryValue((ValueElement23)child);
          break;
        case 1228:
          setSecondaryChannel((SizedElement)child);
          break;
        case 575:
          setOptions((DoubleValueElement)child);
          break;
        case 1183:
          setPrimaryRecord((SingleChildRecord)child);
          break;
        case 1184:
          setPrimaryValue((ValueElement23)child);
          break;
        case 1186:
          setPrimaryChannel((SizedElement)child);
          break;
        case 1930:
          setArchive((ValueElement40)child);
          break;
        case 574:
          setCanvas((ValAttributeElement2)child);
          break;
        default:
          super.attachChild(namespace, tag, child);
      }
      
      // Return here so a handled child is not also passed to the base class.
      return;
    }
    super.attachChild(namespace, tag, child);
  }
  
  public void setConnection(ListElement connection) {
    this.connection = connection;
  }
  
  public void setOptions(DoubleValueElement options) {
    this.options = options;
  }
  
  public void setPrimaryChannel(SizedElement primaryChannel) {
    this.primaryChannel = primaryChannel;
  }
  
  public void setPanel(ValueElement8 panel) {
    this.panel = panel;
  }
  
  public void setRenderer(CrossBetweenElement renderer) {
    this.renderer = renderer;
  }
  
  public void setCanvas(ValAttributeElement2 canvas) {
    this.canvas = canvas;
  }
  
  public void setPrimaryValue(ValueElement23 primaryValue) {
    this.majorTickMark = primaryValue;
  }
  
  public void setSession(FallbackElement29 session) {
    this.session = session;
  }
  
  public void setMapping(NumberFormatElement mapping) {
    this.mapping = mapping;
  }
  
  public void setContext(ShapePropertyElement context) {
    this.context = context;
  }
  
  public void setOutputPort(ElementContainer5 outputPort) {
    this.outputPort = outputPort;
  }
  
  public void setTimeline(FallbackElement34 timeline) {
    this.timeline = timeline;
  }
  
  public void setArchive(ValueElement40 archive) {
    this.archive = archive;
  }
  
  public void setSecondaryChannel(SizedElement secondaryChannel) {
    this.secondaryChannel = secondaryChannel;
  }
  
  public void setSecondaryValue(ValueElement23 secondaryValue) {
    this.secondaryValue = secondaryValue;
  }
  
  public void setHeader(LongValueElement2 header) {
    this.header = header;
  }
  
  public void setEventQueue(ObjectDispatcher eventQueue) {
    this.eventQueue = eventQueue;
  }
  
  public void setPrimaryRecord(SingleChildRecord primaryRecord) {
    this.primaryRecord = primaryRecord;
  }
  
  public void setFooter(LongValueElement2 footer) {
    this.footer = footer;
  }
  
  public void setSecondaryRecord(SingleChildRecord secondaryRecord) {
    this.secondaryRecord = secondaryRecord;
  }
  
  public void setLayout(BooleanValueElement2 layout) {
    this.layout = layout;
  }
  
  /**
   * Fields stay null until the matching child is parsed.
   */
  public SizedElement primaryChannel;
  public SingleChildRecord secondaryRecord;
  public ValueElement23 secondaryValue;
  public SizedElement secondaryChannel;
  public ListElement connection;
  public NumberFormatElement mapping;
  public FallbackElement34 timeline;
  public ValueElement40 archive;
  public ElementContainer5 outputPort;
  public ObjectDispatcher eventQueue;
  public ShapePropertyElement context;
  public CrossBetweenElement renderer;
  public FallbackElement29 session;
  public BooleanValueElement2 layout;
  public LongValueElement2 header;
  public ValueElement8 panel;
  public LongValueElement2 footer;
  public ValAttributeElement2 canvas;
  public DoubleValueElement options;
  public SingleChildRecord primaryRecord;
  public ValueElement23 majorTickMark;
}
