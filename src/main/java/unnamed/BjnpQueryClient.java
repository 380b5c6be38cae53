/*
 * Sends one BJNP payload over a new UDP channel to the host, then waits waitPeriod milliseconds
 * while a ReaderThread passes incoming datagrams to the handler. query opens the channel, starts
 * the reader, sends and waits, and its finally block ends and joins the reader and drops the
 * channel.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends a BJNP query to a host and waits a given period for replies.
 */
public class BjnpQueryClient
{
   private final String host;
   private Connection connection;
   
   public BjnpQueryClient(String host)
   {
      this.host = host;
   }
   
   public void query(ThreadSafeDispatcher comms, String scanId, BjnpPacket payload, 
                     int waitPeriod, boolean waitForResponse) throws IOException
   {
      connection = new UdpChannel(host, StoppableWorker.randomPort());
      connection.setHandler(waitForResponse ? 
            (PrinterIdListener)new NotifyingWrapper(comms) : comms);
      connection.open();
      ReaderThread reader = new ReaderThread("BJNPQuery", connection);
      reader.start();      
      Object syncObject = this;
      try
      {
      
      if (waitForResponse)
      {        
         // The payload is sent while this object's monitor is held, so nothing can notify on it
         // before wait releases the monitor. Note that wait(0) waits until notified, while
         // sleep(0) returns at once.
         synchronized (syncObject)
         { 
            sendPayload(scanId, payload);
            try
            {
               syncObject.wait(waitPeriod);
            }
            catch(InterruptedException e)
            {
               Logger2.logException(e);
            }
         }
      }
      else
      {
         sendPayload(scanId, payload);
         try
         {
            Thread.sleep(waitPeriod);
         }
         catch(InterruptedException e)
         {
            Logger2.logException(e);
         }
      }
      }
      finally
      {
      if (reader != null)
      {
         reader.end();
         try
         {
            reader.join();
         }
         catch(InterruptedException e)
         {
            Logger2.logException(e);
         }
      }
      connection = null; 
      }
   }
   
   /**
    * @param scanId
    * @param payload
    * @throws IOException
    */
   final void sendPayload(String scanId, BjnpPacket payload) throws IOException
   {
      // A null payload sends nothing; data goes to remote port 8611.
      if (payload != null)
         connection.send(scanId, 8611, payload.getData());
   }
}
