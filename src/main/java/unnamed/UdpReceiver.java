/*
 * Receives single datagrams on a DatagramSocket that the constructor opens on an ephemeral port.
 * open closes any previous socket before creating a new one, and close nulls the socket, so both
 * can be called repeatedly. Each receivePacket allocates a fresh buffer, tags the packet with the
 * local address, blocks for one datagram and stamps its arrival time.
 */
package unnamed;

import java.net.DatagramSocket;

public class UdpReceiver {
   private DatagramSocket socket = null;
   private String bindAddress;

   public UdpReceiver() {
      this.bindAddress = "";
      this.open();
   }

   public boolean close() {
      boolean success = true;
      if (this.socket != null) {
         try {
            this.socket.close();
            this.socket = null;
         } catch (Exception e) {
            Log.logThrowable(e);
            success = false;
         }
      }

      return success;
   }

   public String getLocalAddress() {
      // Falls back to the socket's own local address when no bind address text is set; that path
      // needs an open socket.
      return this.bindAddress.length() > 0 ? this.bindAddress : this.socket.getLocalAddress().getHostAddress();
   }

   // Blocks until a datagram arrives; returns null if receiving fails
   public SsdpPacket receivePacket() {
      // Datagrams longer than this 1024-byte buffer are truncated by DatagramSocket.receive.
      byte[] buffer = new byte[1024];
      SsdpPacket packet = new SsdpPacket(buffer, buffer.length);
      packet.setPrefix(this.getLocalAddress());

      try {
         this.socket.receive(packet.getPacket());
         packet.setTimeStamp(System.currentTimeMillis());
      } catch (Exception e) {
         // Any failure while receiving is swallowed and reported as a null packet rather than an
         // exception.
         packet = null;
      }

      return packet;
   }

   @Override
   protected void finalize() {
      this.close();
   }

   public boolean open() {
      boolean success = true;
      this.close();

      try {
         this.socket = new DatagramSocket();
      } catch (Exception e) {
         Log.logThrowable(e);
         success = false;
      }

      return success;
   }
}
