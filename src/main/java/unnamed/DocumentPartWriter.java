/*
 * Sends BJNP queries through the base client, each with a new MacUuid and a response handler bound
 * to this writer. writeDefault uses the local host name with the flag false; writeNamed uses the
 * given name with true.
 */
package unnamed;

import java.io.IOException;

public class DocumentPartWriter extends BjnpQueryClient
{

   private final void writeInternal(String hostName, int type, boolean flag)
      throws IOException
   {
      MacUuid macuuid = new MacUuid();
      super.query(new BjnpResponseHandler(this), hostName, macuuid, type, flag);
   }

   public final void writeDefault(int type)
      throws IOException
   {
      String s = NetworkFacade.getHostName();
      writeInternal(s, type, false);
   }

   public final void writeNamed(String hostName, int type)
      throws IOException
   {
      writeInternal(hostName, type, true);
   }

   public DocumentPartWriter(String name)
   {
      super(name);
   }
}
