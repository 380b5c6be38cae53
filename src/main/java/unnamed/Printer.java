/*
 * The printer as the screens see it: PrintJob under other names, which PrinterConnection2
 * implements. Declares, beyond Strokable, accessors for owner, label, children, formatting,
 * border, fill, frame and timestamp. It also declares visibility, dirty and empty checks, setters
 * for level, size and owner, the registered flag of the favourites, and the job's sink and mapper.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

public interface Printer
        extends Strokable, PrintJob {

    boolean isRegistered();

    void setRegistered(final boolean p0);

    boolean isEnabledAt(final int p0);

    void setLevel(final int p0);

    void reset();

    boolean isEmpty();

    EventArg getOwner();

    boolean isVisible();

    String getLabel();

    DriverPort getFormatting();

    DeviceCapabilities getBorder();

    GeoLocation2 getFill();

    Vector getChildren();

    ByteSink openSink(final StateListener2 p0);

    RenderFactory createMapper(final StateListener2 p0);

    boolean matches(final Printer p0);

    boolean isDirty();

    void setVisible(final boolean p0);

    boolean contains(final int p0, final int p1);

    void setSize(final int p0, final int p1);

    int getCount();

    Date getTimestamp();

    void setOwner(final EventArg p0);

    int computeOffset(final int p0, final int p1);

    Diagnostic getFrame();
}
