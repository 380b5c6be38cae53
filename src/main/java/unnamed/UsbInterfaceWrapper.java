/*
 * Adapts an Android UsbInterface to the UsbInterface interface by passing every query straight to the
 * wrapped platform object.
 */
package unnamed;

import android.hardware.usb.UsbInterface;

public class UsbInterfaceWrapper implements unnamed.UsbInterface {
   private final UsbInterface usbInterface;

   public UsbInterfaceWrapper(UsbInterface usbInterface) {
      this.usbInterface = usbInterface;
   }

   @Override
   public UsbEndpoint2 getEndpoint(int index) {
      // Builds a new UsbEndpointWrapper on every call, so two calls with the same index return
      // distinct wrapper objects around the platform endpoint.
      return new UsbEndpointWrapper(this.usbInterface.getEndpoint(index));
   }

   @Override
   public UsbInterface getDescriptor() {
      return this.usbInterface;
   }

   @Override
   public int getEndpointCount() {
      return this.usbInterface.getEndpointCount();
   }

   @Override
   public int getInterfaceClass() {
      return this.usbInterface.getInterfaceClass();
   }
}
