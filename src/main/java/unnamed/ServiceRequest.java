/*
 * Reads and writes the SID and TIMEOUT headers of an HttpResponse through IdFormat conversions;
 * the no-argument constructor also sets the server name.
 */
package unnamed;

public class ServiceRequest extends HttpResponse
{

   public ServiceRequest()
   {
      setServer(ServerInfo.getServerName());
   }

   public ServiceRequest(HttpResponse p_rspHeader)
   {
      super(p_rspHeader);
   }

   public void setSid(String p_sid)
   {
      setHeader("SID", IdFormat.toUuidString(p_sid));
   }

   public String getSid()
   {
      return IdFormat.stripUuidPrefix(getHeaderValue("SID"));
   }

   public long getTimeout()
   {
      return IdFormat.parseIdSuffix(getHeaderValue("TIMEOUT"));
   }

   public void setStatus(int code)
   {
      setStatusCode(code);
      // A status-only response carries no body, so the length is set to zero.
      setContentLength(0L);
   }

   public void setTimeout(long seconds)
   {
      setHeader("TIMEOUT", IdFormat.formatSeconds(seconds));
   }
}
