/*
 * Holds a long count of hundredths of a second. It is BER-encoded with the type byte 67 and
 * printed as days plus hours:minutes:seconds.hundredths.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

public class TimeTicks extends LongValue {
   private static final long serialVersionUID = 8663761323061572311L;

   public TimeTicks() {
   }

   public TimeTicks(long value) {
      super(value);
   }

   @Override
   public int getSyntax() {
      return 67;
   }

   @Override
   public Object copy() {
      return new TimeTicks(this.value);
   }

   /**
    * Any type byte other than 67 is rejected, and the value is left unchanged.
    */
   @Override
   public void decode(BerInput input) throws IOException {
      ByteHolder type = new ByteHolder();
      long decoded = BerCodec.decodeUnsigned(input, type);
      if(type.getValue() != 67) {
         throw new IOException("Wrong type encountered when decoding TimeTicks: " + (int)type.getValue());
      } else {
         this.setValue(decoded);
      }
   }

   @Override
   public void encode(OutputStream output) throws IOException {
      BerCodec.encodeUnsigned(output, (byte)67, super.getValue());
   }

   @Override
   public String toString() {
      // The choice part omits the day count for 0, writes "1 day, " for 1, and writes "N days, "
      // for more.
      return this.toString("{0,choice,0#|1#1 day, |1<{0,number,integer} days, }{1,number,integer}:{2,number,00}:{3,number,00}.{4,number,00}");
   }

   /**
    * One day is 100*86400 = 8,640,000 hundredths. For example, 9,000,100 gives 1 day with 360,100
    * left over, which is 1 hour, 0 minutes, 1 second and 0 hundredths. That prints as "1 day,
    * 1:00:01.00".
    */
   public String toString(String pattern) {
      long remainder = this.getValue();
      long days = remainder / 8640000L;
      remainder %= 8640000L;
      long hours = remainder / 360000L;
      remainder %= 360000L;
      long minutes = remainder / 6000L;
      remainder %= 6000L;
      long seconds = remainder / 100L;
      long hundredths = remainder % 100L;
      return MessageFormat.format(pattern, (Object[])(new Long[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds), new Long(hundredths)}));
   }
}
