package unnamed;

/**
 * SSDP message with notification headers.
 *
 */
public class SsdpRequest extends HttpRequest
{
    /**
     * Create an SSDP request message.
     */
    public SsdpRequest()
    {
        super();
        // The message is always sent with HTTP version 1.1.
        setVersion("1.1");//$NON-NLS-1$
    }

    /**
     * Set the NT header of the message.
     *
     * @param notificationType
     */
    public void setNotificationType(String notificationType)
    {
        // Each setter goes through setHeader with a fixed header name; how a repeated call is
        // handled depends on setHeader.
        setHeader("NT", notificationType); //$NON-NLS-1$
    }

    /**
     * Set the NTS header of the message.
     *
     * @param notificationSubtype
     */
    public void setNotificationSubtype(String notificationSubtype)
    {
        setHeader("NTS", notificationSubtype); //$NON-NLS-1$
    }

    /**
     * Set the Location header of the message.
     *
     * @param location
     */
    public void setLocation(String location)
    {
        setHeader("Location", location); //$NON-NLS-1$
    }

    /**
     * Set the USN header of the message.
     *
     * @param usn
     */
    public void setUniqueServiceName(String usn)
    {
        setHeader("USN", usn); //$NON-NLS-1$
    }

    /**
     * Set the Cache-Control: max-age header of the message.
     *
     * @param maxAge
     */
    public void setMaxAge(int maxAge)
    {
        // Example: maxAge 1800 gives the header value "max-age=1800".
        setHeader("Cache-Control", "max-age=" + Integer.toString(maxAge)); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
