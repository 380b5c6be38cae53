/*
 * Sends mDNS queries over multicast on a daemon thread until the connection closes, waiting longer
 * after each send.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public class ContinuousQueryTask implements Runnable
{

   private int interval;
   private final Collection queries;
   private final Connection socket;
   private final int queryFlags;

   private ContinuousQueryTask(Collection queries, Connection socket, int queryFlags)
   {
      interval = 1000;
      this.queries = queries;
      this.socket = socket;
      this.queryFlags = queryFlags;
   }

   /**
    * Does nothing when socket is null; as a daemon, the thread does not keep the JVM alive.
    */
   static void start(Collection queries, Connection socket, int iQueryFlags)
   {
      if(socket != null)
      {
         Thread thread = new Thread(new ContinuousQueryTask(queries, socket, iQueryFlags), "mDNSContinuousQuery");
         thread.setDaemon(true);
         thread.start();
      }
   }

   @Override
   public void run()
   {
      while(!socket.isClosed())
      {
         // Rebuilt on each pass from the queries collection, which is held by reference.
         DnsMessage message = MdnsPrinterDiscovery.buildMessage(queries);
         try
         {
            socket.send("224.0.0.251", 5353, message.toByteArray(queryFlags));
         }
         catch(RuntimeException ioe)
         {
            Logger2.logException(ioe);
         }
         try
         {
            Thread.sleep(interval);
         }
         catch(InterruptedException interruptedexception) { }
         // back off exponentially, capped at one hour
         int MAX_INTERVAL = 3600000;
         // The waits run 1 s, 2 s, 4 s and so on up to 2048 s and 4096 s; after that, each wait is
         // 3600 s.
         if(interval >= MAX_INTERVAL)
            interval = MAX_INTERVAL;
         else
            interval *= 2;
      }
   }
}
