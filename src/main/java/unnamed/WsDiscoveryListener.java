/*
 * Handles WS-Discovery replies for the printer-ID listener interface. onReceive parses the first
 * length bytes of each reply as a SOAP envelope. It adds the sender's host name to the sink only
 * for a type-1 result whose value, past the URN prefix, equals the expected UUID, or for one with
 * no value that is enabled. Parse failures that raise IllegalArgumentException are logged, and
 * both streams are closed in every case.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * Parses WSD responses and reports the hosts whose response matches the expected UUID.
 */
public class WsDiscoveryListener implements PrinterIdListener {
   private final UUID expectedUuid;
   private final ContextSink responseCollector;
   private static final int URN_PREFIX_LENGTH = "urn:uuid:".length();

   WsDiscoveryListener(UUID uuid, ContextSink sink) {
      expectedUuid = uuid;
      responseCollector = sink;
   }

   @Override
   public void onReceive(String hostName, int port, byte[] data, int length) {
      if (Logger2.isDebugEnabled()) {
         Logger2.debug("Received WSD response from: " + hostName + ":" + Integer.toString(port));
      }

      // Without a sink, nothing is parsed.
      if (responseCollector != null) {
         ByteArrayInputStream stream = new ByteArrayInputStream(data, 0, length);
         InputStreamReader reader = new InputStreamReader(stream);
         try {
             TypedValue2 typed = new SoapEnvelopeParser(stream).getResult();
             // Results of any type other than 1 never add the host.
             if (typed != null && typed.type == 1) {
                boolean add = true;
                if (typed.value != null) {
                   try {
                      // Drops the first nine characters, the length of "urn:uuid:", without
                      // checking that they match; the rest must equal the expected UUID's string
                      // exactly, case included. A value shorter than nine characters throws, and
                      // the host is skipped.
                      String addrUuid = typed.value.substring(URN_PREFIX_LENGTH);
                      if (addrUuid.compareTo(expectedUuid.toString()) != 0) {
                         add = false;
                      }
                   } catch (IndexOutOfBoundsException e) {
                      Logger2.error("Expected URN UUID Prefix");
                      Logger2.logException(e);
                      add = false;
                   }
                } else if (!typed.enabled) {
                   add = false;
                }
                if (add) {
                   responseCollector.add(hostName, null);
                }
             }
         } catch (IllegalArgumentException e) {
            Logger2.logException(e);
         } finally {
            try {
               reader.close();
            } catch (IOException e) {
               Logger2.logException(e);
            }
            try {
                stream.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
         }
      }
   }
}
