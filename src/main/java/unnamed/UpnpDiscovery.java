package unnamed;

import java.io.IOException;

/**
 * Resolver that runs SNMP discovery while it is started.
 */
public class UpnpDiscovery extends AbstractPrinterResolver
{
      /**
       * The agent gets this resolver as its callback target; field initializers run after the
       * superclass constructor has returned.
       */
      private final SnmpDiscoverer snmpAgent = new SnmpDiscoverer( this );

      /**
       * Creates the SNMP resolver.
       * @param discovery the discovery this resolver belongs to
       * @param printerMap the registry of found printers
       */
      public UpnpDiscovery( final PeerDiscovery discovery, final ConcurrentKeyRegistry printerMap ) {
         super( discovery, "SNMP", printerMap );
      }

      @Override
      protected void onStart() {
         Logger2.info( "Starting SNMP" );
         try {
            // An IOException is only logged, so a failed discovery never stops the start sequence
            // from completing.
            snmpAgent.discover( name, verbose );
         } catch ( IOException e ) {
            Logger2.logException( e );
         }
      }

      @Override
      protected void onStop() {
         Logger2.info( "Stopping SNMP" );
         snmpAgent.stop();
      }
}
