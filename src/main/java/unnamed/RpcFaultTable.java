/*
 * Recognises a fixed set of numeric fault codes and gives each one an English message. The
 * constructor hands the base class the lowest and highest codes in the table. contains accepts
 * only the codes listed in its switch, and messageFor looks a code up in the faults array through
 * the inherited getMessage. The switch and the array list the same 45 codes, so adding a code
 * means editing both.
 */
package unnamed;

public class RpcFaultTable extends ErrorCodeTable {
   /**
    * Entries run in ascending code order, and each pairs a code with the message that messageFor
    * returns for it.
    */
   private static final ErrorEntry[] faults = new ErrorEntry[]{new ErrorEntry(469762049, "Integer divide by zero."), new ErrorEntry(469762050, "Address error."), new ErrorEntry(469762051, "Floating point divide by zero."), new ErrorEntry(469762052, "Floating point underflow."), new ErrorEntry(469762053, "Floating point overflow."), new ErrorEntry(469762054, "Invalid tag."), new ErrorEntry(469762055, "Invalid bound"), new ErrorEntry(469762056, "RPC version missmatch."), new ErrorEntry(469762057, "Call rejected, but no more detail."), new ErrorEntry(469762058, "Bad act ID."), new ErrorEntry(469762059, "Who are you failed."), new ErrorEntry(469762060, "Manager not entered."), new ErrorEntry(469762061, "Cancel."), new ErrorEntry(469762062, "Illegal instruction."), new ErrorEntry(469762063, "Floating point error."), new ErrorEntry(469762064, "Integer overflow."), new ErrorEntry(469762066, "Unspecified."), new ErrorEntry(469762067, "Remote comm failure."), new ErrorEntry(469762068, "Empty pipe."), new ErrorEntry(469762069, "Closed pipe."), new ErrorEntry(469762070, "Pipe order error."), new ErrorEntry(469762071, "Pipe discipline error."), new ErrorEntry(469762072, "Pipe comm error."), new ErrorEntry(469762073, "Pipe memory error."), new ErrorEntry(469762074, "Context missmatch."), new ErrorEntry(469762075, "Remote no memory."), new ErrorEntry(469762076, "Invalid presentation context ID."), new ErrorEntry(469762077, "Usupported authentication level."), new ErrorEntry(469762079, "Invalid checksum."), new ErrorEntry(469762080, "Invalid cyclic redundancy check."), new ErrorEntry(469762081, "User defined fault."), new ErrorEntry(469762082, "Open tx failed."), new ErrorEntry(469762083, "Codeset conversion error."), new ErrorEntry(469762084, "Object not found."), new ErrorEntry(469762085, "No client stub."), new ErrorEntry(469827585, "Unable to get response from server."), new ErrorEntry(469827586, "Bad operation number in call."), new ErrorEntry(469827587, "Unknown interface."), new ErrorEntry(469827590, "Client passed server wrong server boot time."), new ErrorEntry(469827593, "A restarted server called back a client."), new ErrorEntry(469827595, "Someone messed up the protocol."), new ErrorEntry(469827603, "Output args too big."), new ErrorEntry(469827604, "Server is too busy to handle call."), new ErrorEntry(469827605, "String argument longer than declared max len."), new ErrorEntry(469827607, "No implementation of generic operation for object.")};

   protected RpcFaultTable() {
      // These are the first and last codes in faults, so every listed code lies within the span
      // given to the base class.
      super(469762049, 469827607);
   }

   @Override
   protected boolean contains(int code) {
      // Starts false, so a code below the span, or one inside it but not listed, reports as
      // unknown.
      boolean known = false;
      // Codes below the span skip the switch entirely.
      if(this.reachesLowerBound(code)) {
         // The span has gaps: 469762065 and 469762078 fall between listed codes but match no case,
         // so contains returns false for them.
         switch(code) {
         case 469762049:
         case 469762050:
         case 469762051:
         case 469762052:
         case 469762053:
         case 469762054:
         case 469762055:
         case 469762056:
         case 469762057:
         case 469762058:
         case 469762059:
         case 469762060:
         case 469762061:
         case 469762062:
         case 469762063:
         case 469762064:
         case 469762066:
         case 469762067:
         case 469762068:
         case 469762069:
         case 469762070:
         case 469762071:
         case 469762072:
         case 469762073:
         case 469762074:
         case 469762075:
         case 469762076:
         case 469762077:
         case 469762079:
         case 469762080:
         case 469762081:
         case 469762082:
         case 469762083:
         case 469762084:
         case 469762085:
         case 469827585:
         case 469827586:
         case 469827587:
         case 469827590:
         case 469827593:
         case 469827595:
         case 469827603:
         case 469827604:
         case 469827605:
         case 469827607:
            // All listed cases fall through to this single assignment, which is the last statement
            // in the switch, so no break is needed.
            known = true;
         }
      }

      return known;
   }

   @Override
   protected String messageFor(int code) {
      // Delegates to the inherited lookup, passing this class's faults array.
      return this.getMessage(code, faults);
   }
}
