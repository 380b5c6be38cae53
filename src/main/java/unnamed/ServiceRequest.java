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

   /**
    * SID is stored in UUID form and getSid strips it back off.
    */
   public void setSid(String p_sid)
   {
      setHeader("SID", IdFormat.toUuid(p_sid));
   }

   public String getSid()
   {
      return IdFormat.stripUuid(getHeader("SID"));
   }

   public long getTimeout()
   {
      return IdFormat.parseSecond(getHeader("TIMEOUT"));
   }

   /**
    * Also sets Content-Length to 0, so no body is sent with a status set here.
    */
   public void setStatus(int code)
   {
      setStatusCode(code);
      setContentLength(0L);
   }

   public void setTimeout(long seconds)
   {
      setHeader("TIMEOUT", IdFormat.formatSecond(seconds));
   }
}
