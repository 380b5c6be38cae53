/*
 * Base for buffered channels that fan each buffer out to registered PacketListeners. addListener
 * replaces the listener vector instead of editing it. Because of that, notifyListeners can call
 * listeners without holding the lock while additions run.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Vector;

public abstract class Channel implements BufferedChannel {
   protected Vector listeners;
   protected int bufferLimit;
   protected boolean enabled;

   public Channel() {
      this.listeners = new Vector(1);
      // The limit starts at 65535, and getLimit reports it unchanged unless a subclass assigns it.
      this.bufferLimit = '\uffff';
      this.enabled = true;
   }

   protected void notifyListeners(Orderable source, ByteBuffer buffer) {
      if(this.listeners != null) {
         int i = 0;

         // Re-reads the field on each pass, so a listener appended mid-loop is reached at the next
         // index; only the fetch is locked, and each accept call runs outside the lock.
         while(i < this.listeners.size()) {
            PacketListener listener;
            synchronized(this) {
               listener = (PacketListener)this.listeners.get(i);
            }

            listener.accept(this, source, buffer);
            ++i;
         }
      }

   }

   // copy-on-write so that notifyListeners can iterate without holding the lock
   @Override
   public synchronized void addListener(PacketListener listener) {
      Vector copy;
      if(this.listeners == null) {
         copy = new Vector(2);
      } else {
         copy = (Vector)this.listeners.clone();
      }

      // A listener already present by equals is ignored and the current vector is kept.
      if(!copy.contains(listener)) {
         copy.addElement(listener);
         this.listeners = copy;
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public int getLimit() {
      return this.bufferLimit;
   }
}
