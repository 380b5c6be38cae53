/*
 * Makes RPC calls over an SMB named pipe. open starts the transport, and connect opens the pipe
 * file and sends a bind carrying the subclass's syntax context. connect then keeps the negotiated
 * transmit and receive sizes that sendRequest relies on. sendRequest sends a request in one ioctl
 * transaction when it fits, or in write fragments when it does not. It reads reply data until the
 * pipe reports status 0, reassembles multi-fragment PDUs and decodes the result into the caller's
 * container. The pipe handle, the settings and the call counter are shared between these steps, so
 * the order is open, connect, then sendRequest.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.ParseException;

public abstract class PipeRpcClient {

   protected final SmbConnection transport;
   protected final String server;
   private final String pipeName;
   /**
    * Set by open and cleared by close, so each of them runs its transport action at most once per
    * open/close cycle.
    */
   private boolean opened;
   /**
    * Sizes negotiated in the bind reply. sendRequest reads them without a check, so connect must
    * have succeeded first.
    */
   protected BindSettings settings;
   /**
    * Last call id issued. nextCallId increments it before returning, so the first id is 1.
    */
   protected long callCounter;
   /**
    * Reply from opening the pipe. It stays null until connect, and getMaxFragment extracts the
    * file id from it.
    */
   protected RecordReader handle;


   /**
    * Only builds the transport from remoteAddress; no network activity happens until open and
    * connect.
    */
   public PipeRpcClient(String server, NtlmEngine remoteAddress, String pipeName) {
      this.transport = new SmbConnection(remoteAddress);
      this.server = server;
      this.pipeName = pipeName;
   }

   /**
    * Supplies the interface's abstract syntax for the bind. A ParseException here makes
    * buildBindContext return null, and connect then fails.
    */
   protected abstract PairedShortRecord createAbstractSyntax() throws ParseException;

   /**
    * Reads from the pipe handle repeatedly, appending each reply's tail to leftover, until a read
    * returns status 0. The pending status keeps the loop going, and any other status throws
    * RpcException. The data of the final read is also appended, because the append follows the
    * switch.
    */
   private void drainFragments(int maxReadSize, ByteArrayOutputStream leftover) throws IOException {
      boolean complete = false;

      while(true) {
         if(!complete) {
            RecordReader readResponse = this.transport.transactRead(this.handle, maxReadSize, maxReadSize);
            int s = readResponse.getVersion();
            switch(s) {
            case 0:
               complete = true;
               break;
            case -2147483643:
               // more data is pending, keep reading
               break;
            default:
               throw new RpcException(s);
            }

            CommandResponseReader dataResponse = (CommandResponseReader)SmbConnection.findCommand(readResponse, CommandResponseReader.class);
            dataResponse.writeTail(leftover);
            continue;
         }

         return;
      }
   }

   /**
    * Pairs the abstract syntax with a fixed transfer syntax UUID at version 2.0. On a
    * ParseException it logs the error and returns null.
    */
   private final SyntaxContext buildBindContext() {
      SyntaxContext context = null;

      try {
         context = new SyntaxContext(this.createAbstractSyntax());
         Uuid transferUuid = Uuid.parse("8a885d04-1ceb-11c9-9fe8-08002b104860");
         PairedShortRecord transferSyntax = new PairedShortRecord(transferUuid, 2, 0);
         context.addChild(transferSyntax);
      } catch (ParseException e) {
         Logger2.logException(e);
      }

      return context;
   }

   /**
    * The file id of the open pipe, which every pipe message carries, is read from its create
    * response, so connect must run first.
    */
   protected int getMaxFragment() throws IOException {
      if(this.handle == null) {
         throw new IOException("Named pipe not connected");
      } else {
         NtCreateResponse createResponse = (NtCreateResponse)SmbConnection.findCommand(this.handle, NtCreateResponse.class);
         return createResponse.getFileId();
      }
   }

   /**
    * Frames container into a request with a fresh call id and the pipe's file id. The request's
    * total size, compared with maxXmit, picks the send path, and the decoded response is written
    * back into the same container. Any Throwable, checked or not, is rethrown unchanged through
    * sneakyThrow.
    */
   protected final void sendRequest(BinaryStructure container) throws AccessDeniedException, PresentationException, ReadException, RpcException {
      try {
         BlockHeader2 tSeq = new BlockHeader2(0, this.nextCallId());
         DataRecord writeReq = new DataRecord(tSeq, this.getMaxFragment(), container);
         int fullDataSize = writeReq.totalSize();
         int maxXmit = this.settings.getMaxTransmitSize();
         int maxRecv = this.settings.getMaxReceiveSize();
         ResponsePdu responsePdu;
         // For example, with maxXmit 4280, a 300-byte request goes in one ioctl transaction and a
         // 5000-byte one goes through the fragmenter.
         if(fullDataSize <= maxXmit) {
            RecordReader readResponse = this.transport.transactIoctl(writeReq);
            boolean dataResponse = false;
            int sx = readResponse.getVersion();
            switch(sx) {
            case 0:
               dataResponse = true;
               break;
            case -2147483643:
               // more data is pending
               break;
            default:
               throw new RpcException(sx);
            }

            TypedRecord dataResponse1 = SmbConnection.findCommand(readResponse, ResponseRecord.class);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            dataResponse1.writeTail(baos);
            // The ioctl reply held only part of the data, so the rest is read before the header is
            // parsed.
            if(!dataResponse) {
               this.drainFragments(maxRecv, baos);
            }

            baos.close();
            byte[] pdu = baos.toByteArray();
            BlockHeader2 readResponse1 = PduCodec.readHeader(pdu);
            // A header with flag two set is parsed as one complete PDU. Otherwise the first piece
            // seeds the reassembler, and more pipe reads add fragments until it reports
            // completion.
            if(readResponse1.hasFlagTwo()) {
               responsePdu = PduCodec.parsePdu(readResponse1, pdu);
            } else {
               PduReassembler reassembly = new PduReassembler();
               reassembly.add(PduCodec.parsePdu(readResponse1, pdu));

               while(!reassembly.isComplete()) {
                  ByteArrayOutputStream fragBaos = new ByteArrayOutputStream();
                  this.drainFragments(maxRecv, fragBaos);
                  fragBaos.close();
                  reassembly.add(PduCodec.parseFragment(fragBaos.toByteArray()));
               }

               responsePdu = reassembly.getPdu();
            }
         } else {
            // The request is too large for one transaction, so it is written in fragments of at
            // most maxXmit. Each reported write count must equal the fragment size, and the reply
            // fragments are collected afterwards.
            PduFragmenter fragmenter = new PduFragmenter(writeReq, maxXmit);

            while(!fragmenter.isFinished()) {
               RecordReader writeResult = this.transport.transactWrite(this.handle, fragmenter.getData());
               int status = writeResult.getVersion();
               if(status != 0) {
                  throw new RpcException(status);
               }

               // the write count is the low 16 bits; the high ones hold the bytes still available
               int written = ((GetResponseCommand)SmbConnection.findCommand(writeResult, GetResponseCommand.class)).getResponseValue() & 0xffff;
               int expected = fragmenter.getFragmentSize();
               if(expected != written) {
                  throw new RpcException(String.format("Expected write size = %d, actual write size = %d", new Object[]{Integer.valueOf(expected), Integer.valueOf(written)}));
               }

               fragmenter.nextFragment();
            }

            PduReassembler reassembly = new PduReassembler();

            while(!reassembly.isComplete()) {
               ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
               this.drainFragments(maxRecv, responseBuffer);
               responseBuffer.close();
               reassembly.add(PduCodec.parseFragment(responseBuffer.toByteArray()));
            }

            responsePdu = reassembly.getPdu();
         }

         if(responsePdu == null) {
            throw new RpcException("No PDU response processed");
         } else {
            responsePdu.writeTo(container);
         }
      } catch (Throwable t) {
         // Rethrows the original exception without wrapping it. The RuntimeException return type
         // only lets the call sit after throw.
         throw sneakyThrow(t);
      }
   }

   /**
    * Does nothing unless open ran, so repeated calls are harmless.
    */
   public void close() {
      if(this.opened) {
         this.opened = false;
         this.transport.close();
      }

   }

   public String getServerPath() {
      return "\\\\" + this.server;
   }

   /**
    * Runs in this order: connect the transport, open the pipe file, then bind with call type 11.
    * Status 0 and status 234 both count as success and store the settings.
    */
   public void connect() throws UnknownHostException, AccessDeniedException, ReadException, RpcException {
      try {
         try {
            this.transport.connect();
            this.handle = this.transport.getOrOpenFile(this.pipeName);
            BlockHeader2 tSeq = new BlockHeader2(11, this.nextCallId());
            BindRequest bindReq = new BindRequest(tSeq, this.getMaxFragment());
            SyntaxContext context = this.buildBindContext();
            // Closing here releases the transport before the bind fails.
            if(context == null) {
               this.close();
               throw new IOException("Could not bind due to badly formed context");
            }

            bindReq.addContext(context);
            RecordReader transportResponse = this.transport.transactIoctl(bindReq);
            int s = transportResponse.getVersion();
            switch(s) {
            case 0:
            case 234:
               this.settings = PduCodec.parseBindSettings(SmbConnection.findCommand(transportResponse, ResponseRecord.class));
               return;
            default:
               throw new RpcException(s);
            }
         } catch (UnknownHostException e) {
            Logger2.logException(e);
            throw e;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Synchronized so concurrent callers never receive the same id. A counter of -1 is reset, so
    * the next id returned is 1.
    */
   protected final synchronized long nextCallId() {
      if(this.callCounter == -1L) {
         this.callCounter = 0L;
      }

      return ++this.callCounter;
   }

   /**
    * Passes the server name to the transport. A second call while already open does nothing.
    */
   public void open() {
      if(!this.opened) {
         this.transport.open(this.server);
         this.opened = true;
      }

   }

   /**
    * T is inferred as an unchecked type at each call site, so a checked throwable escapes without
    * being declared or wrapped.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
