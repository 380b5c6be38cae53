/*
 * Gives accessors for a server's names, host, addresses, module id and state flags, a settable
 * EventArg context, and a same-host check against another entry.
 */
package unnamed;

public interface ServerEntry {
    void setFriendlyName(String a_val);

    boolean isAvailable();

    boolean isSameHost(ServerEntry entry);

    boolean isDynamic();

    boolean isEnabled();

    String getFriendlyName();

    EventArg getContext();

    String getServerName();

    String getHostName();

    String getAddress();

    String getAddress3();

    String getModuleId();

    void setContext(EventArg a_context);

    String getDefaultName();

}
