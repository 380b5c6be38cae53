/*
 * Forwards start and end events from a SaxContentHandler to registered FileProcessor handlers,
 * filtered by element depth. Each handler is wrapped in a HandlerHolder that carries an id.
 * onStart sets level to the event depth and notifies holders whose id is one below it. onEnd sets
 * level to the depth minus one, notifies holders whose id equals it, and drops holders whose id is
 * above it. Every notification is logged through the Info logger set by initLogs, so initLogs must
 * run before events arrive, as the public constructor ensures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerDispatcher implements FileProcessor
{
  private List listeners;
  private TaggedLogger errorLog;
  private TaggedLogger fatalLog;
  private TaggedLogger infoLog;
  private TaggedLogger warnLog;
  protected int level;
  /**
   * Kept so the loggers can be fetched again or replaced through initLogs; the four loggers above
   * are all taken from it.
   */
  private DiagramDescriptor logger;
  
  /**
   * The no-argument constructor never calls initLogs, so infoLog stays null and the first
   * notification would fail on it.
   */
  private ListenerDispatcher()
  {
    listeners = new ArrayList();
    level = 0;
  }

  public ListenerDispatcher(DiagramDescriptor logger, int level)
  {
    listeners = new ArrayList();
    // level is zeroed before initLogs runs and only then set to the caller's value.
    this.level = 0;
    initLogs(logger);
    this.level = level;
  }

  @Override
  public void onStart(SaxContentHandler e)
    throws ParseException2
  {
    // Example: a start event at depth 3 sets level to 3, so only holders with id 2 receive
    // onStart.
    level = e.getDepth();
    for(int i = 0; i < listeners.size(); i++)
    {
      HandlerHolder tuple = (HandlerHolder)listeners.get(i);
      if(tuple.id + 1 == level)
      {
        String elementName = NameUtil.getName(e.getAncestor(0).offset);
        infoLog.println((new StringBuilder("Notifying ")).append(tuple.handler.getClass().getName()).append(" of start for <").append(elementName).append(">").toString());
        tuple.handler.onStart(e);
      }
    }

  }

  public void addListener(FileProcessor handler)
  {
    listeners.add(new HandlerHolder(this, handler));
  }

  public void initLogs(DiagramDescriptor logger)
  {
    this.logger = logger;
    errorLog = logger.getLogger(this, "Error");
    fatalLog = logger.getLogger(this, "Fatal");
    infoLog = logger.getLogger(this, "Info");
    warnLog = logger.getLogger(this, "Warn");
  }

  @Override
  public void onEnd(SaxContentHandler e)
    throws ParseException2
  {
    // Example: an end event at depth 3 sets level to 2. A holder with id 2 gets onEnd, and a
    // holder with id 3 is removed.
    level = e.getDepth() - 1;
    for(int i = 0; i < listeners.size(); i++)
    {
      HandlerHolder tuple = (HandlerHolder)listeners.get(i);
      if(tuple.id == level)
      {
        String elementName = NameUtil.getName(e.getAncestor(0).offset);
        infoLog.println((new StringBuilder("Notifying ")).append(tuple.handler.getClass().getName()).append(" of end for </").append(elementName).append(">").toString());
        tuple.handler.onEnd(e);
      } else
      if(tuple.id > level)
      {
        infoLog.println((new StringBuilder("Listener ")).append(tuple.handler.getClass().getName()).append(" has expired, removing.").toString());
        // Removing at i shifts later holders down by one, so i-- stops the holder that moved into
        // slot i from being skipped.
        listeners.remove(i);
        i--;
      }
    }

  }
}
