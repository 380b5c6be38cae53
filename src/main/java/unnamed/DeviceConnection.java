/*
 * Declares a device link's operations: device and port names, readiness, reset, errors, flush,
 * connect and disconnect.
 */
package unnamed;

public interface DeviceConnection {
   String[] getDeviceNames();

   String getDeviceName();

   String[] getPortNames();

   String getPortName();

   boolean isReady();

   void reset();

   String[] getErrors();

   void clearErrors();

   void flush();

   void connect();

   void disconnect();
}
