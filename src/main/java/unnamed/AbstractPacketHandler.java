/*
 * Parses a received datagram as a BER sequence of three fields and passes the third field's value
 * list to a subclass hook. onReceive decodes the fields in wire order, and the first two are read
 * only to move past them. onEntries runs only when the third field's type equals the code of the
 * kind given at construction. A decoding error is logged and the packet is dropped.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;

public abstract class AbstractPacketHandler implements PrinterIdListener
{
    protected final PacketKind expectedKind;
    
    protected AbstractPacketHandler( PacketKind expectedKind )
    {
        super();
        
        this.expectedKind = expectedKind;
    }

    public void onReceive( String ia, int port, byte buffer[], int dataSize )
    {
        BerInput in       = new BerInput(ByteBuffer.wrap(buffer, 0, dataSize));
        
        ByteHolder type     = new ByteHolder();

        try
        {
            BerCodec.decodeType( in, type );
            
            // 48 is the BER tag for a constructed SEQUENCE (0x30); any other leading tag is
            // ignored without logging.
            if( type.getValue() == 48 )
            {
                ObjectKey version   = new ObjectKey();
                // Decoded only to advance the input to the next field; neither this value nor the
                // next one is checked.
                version.decode( in );
                
                UserName community = new UserName();
                community.decode( in );
                
                ErrorDetail response = new ResponseDetail();
                response.decode( in );
                
                // Packets of other kinds are dropped, so each handler instance responds to one
                // kind only.
                if( response.getType() == expectedKind.code )
                {
                    onEntries( ia, response.getValues() ); 
                }
            }
        }
        catch(IOException ioEx)
        {
            // An IOException thrown from onEntries also ends up here.
            Logger2.logException(ioEx);
        }
    }

    protected abstract void onEntries( String ia, Vector entries ) throws IOException;
}
