/*
 * The contract for a print job as the queue sees it. It covers title, copies, date, server,
 * channel, pages and location, plus status checks and controls for pausing, flags and page ranges.
 * It also hands out a stream source, a sink and a RenderFactory, the last two tied to a
 * StateListener2 supplied by the caller.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

public interface PrintJob extends Streamable
{
    String getTitle();

    void setStreamSource( EventArg streamsource );

    boolean isActive();

    EventArg getStream();

    void setFlag( int flag );

    void reset();

    ServerEntry getServer();

    ChannelDescriptor getChannel();

    boolean isSameAs( PrintJob printjob );

    int getCopies();

    void setPaused( boolean flag );

    boolean isComplete();

    RenderFactory createMapper( StateListener2 statelistener2 );

    Date getDate();

    ByteSink openSink( StateListener2 statelistener2 );

    boolean isDone();

    boolean containsRange( int i, int j );

    boolean hasFlag( int flag );

    void setRange( int i, int j );

    Diagnostic getSeverity();

    int rangeCount( int i, int j );

    GeoPosition getLocation();

    Vector getPages();
}
