/*
 * Lists servers in a domain over an SMB connection. Each round sends a transaction, gathers every
 * continuation into one response and hands the entries to the listener. The loop goes on while the
 * status asks to resume. Each later request wraps the earlier one together with the last entry
 * received. The connection is always disconnected at the end, and any throwable is rethrown
 * without being wrapped.
 */
package unnamed;

import java.util.ArrayList;

public class RemoteEnumerator {

    private final SmbConnection connection;
    private final String address;

    public RemoteEnumerator(final String serverAddress, final NtlmEngine auth) {
        super();

        connection = new SmbConnection(auth) ;
        address = serverAddress;
    }

    public void
    enumerate( final String domainName, final int level, final DataListener2 listener ) {
      try {

        LanmanPipeTransaction request;
        NetServerEnumResponse response;

        // This check runs before the inner try, so a null listener fails without connecting or
        // disconnecting.
        if ( listener == null )
            throw new NullPointerException( "Null enum listener" );

        try {
          connection.connect();

          NetServerInfoEntry  item = null;
          request = null;
          int _state;

          do {

            //
            // Either create a new transaction or set the next
            // position in terms of the element to resume at in
            // the transaction descriptor.
            //

            if ( request == null )
                request =  new ObfuscationHeader( domainName, level );
             else  {

                if ( item == null )
                    throw new LmException( "Unexpected state while enumerating" );

                // The follow-up request builds on the previous request and resumes at the entry
                // held back in the last round.
                request =   new ProtectedRecord(  request, item );
            }

            //
            // Send the command and read the response.
            //

            ResponseRecord response2 =
                (ResponseRecord ) SmbConnection.findCommand(
                                                  connection.transactIoctl( request ),
                                                  ResponseRecord.class );

            response = new NetServerEnumResponse ();
            response2.fillFields( response );

            //
            // Get all the continuations to get all the data
            //
            if ( !response.isComplete() )
            {

                NetServerEnumResponse continuation = response;

                // Continuation parts are read from the connection without sending anything new,
                // and each is appended to the first response.
                while ( !continuation.isComplete() ) {
                    ResponseRecord response3 =
                        (ResponseRecord) SmbConnection.findCommand(  connection.receiveResponse(), ResponseRecord.class );

                    continuation = new NetServerEnumResponse ();
                    response3.fillFields( continuation );

                    response.append( continuation );
                }
            }

            _state = response.getStatus();
            // Any status other than 0 or 0xea fails the whole enumeration, after batches from
            // earlier rounds have already reached the listener.
            if ( _state != 0 && _state != 0xea )
                throw new LmException( _state  );

            final ArrayList<NetServerInfoEntry> _buf = response.getEntries();

            // If there are more items, resume from the last item returned
            if ( _state == 0xea ) {

                // If only one entry came back, holding it back as the resume point would leave
                // nothing to deliver in this round.
                if ( _buf.size() == 1 )
                    throw new LmException( "Max transaction buffer size too small to enumerate correctly" );

                // The last entry is removed from the batch before the listener sees it and is kept
                // as the resume point.
                item = _buf.remove( _buf.size () -1 );

            }

            listener.onItemsLoaded( _buf );
          }
          while (_state == 0xea);
          listener.onRefresh ();

        } finally {

            // Runs on success and on failure alike, including when connect itself throws.
            connection.disconnect();
          }
      } catch ( final Throwable thrown ) {
          // The catch covers the disconnect as well, so an error from that call is rethrown the
          // same way.
          throw sneakyThrow( thrown );
      }
    }

    public void
    close() {

        connection.close();
    }

    public void
    open() {

        connection.open(address);
    }

    // rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException
    sneakyThrow( final Throwable thrown ) throws T {

        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
