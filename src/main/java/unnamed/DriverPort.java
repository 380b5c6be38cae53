/*
 * The port through which a printer is reached (a network address, a share, a URL, a file port or
 * USB): its names, its host and server, its scope, and whether it is resolved or found anew on
 * each search. Printer.getFormatting hands it out; PrintServiceBase implements it.
 */
package unnamed;

public interface DriverPort {

    String getShortName();

    String getFullName();

    String getDefaultName();

    void setDefaultName(String name);

    String getAddress();

    String getHostName();

    String getServerName();

    String getLabel();

    EventArg getScope();

    void setScope(EventArg scope);

    boolean isResolved();

    boolean isDynamic();

    byte getKind();

    boolean isSameAs(DriverPort other);
}
