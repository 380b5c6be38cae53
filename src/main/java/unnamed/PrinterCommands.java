/*
 * The ESC/P-R command sequences that GifEncoder writes: the job header, remote-mode entry and exit,
 * the job and page settings, the start and end of each page and job, and the band data header.
 */
package unnamed;

class PrinterCommands
{

   /**
    * Callers must not write into these arrays: final fixes only the reference, so any change to
    * the contents would alter the bytes sent by every later use.
    */
   public static final byte[] jobHeader= { 0x00, 0x00, 0x00, 0x1B,0x01, 0x40,0x45, 0x4A,0x4C,0x20,0x31,0x32,0x38,0x34, 0x2E, 0x34, 0x0A, 0x40 , 0x45 , 0x4A, 0x4C , 0x20 , 0x20 , 0x20, 0x20, 0x20 , 0x0A };
   public static final byte[] printerModeA= { 0x1B,0x28,0x52,0x06,0x00,0x00,0x45,0X53,0X43,0X50,0X52 };
   public static final byte[] resetCommand= { 0x1B,0x40 };
   public static final byte[] printerModeB= { 0x1B,0x28,0x52,0x08,0x00,0x00,0X52,0X45,0X4D,0X4F,0X54,0X45,0X31 };
   public static final byte[] statusRequest= { 0X4A,0X53,0x04,0x00,0x00,0x00,0x00,0x00 };
   public static final byte[] deviceQuery= { 0x48,0X44,0x03,0X00,0X00,0X03 };
   public static final byte[] statusBlockA= { 0X4A,0X48,0X0E,0X00,0X00,0X00,0X00,0X00,0X00,0X00,0X45,0X53,0X43,0X50,0X52,0X4C,0X69,0X62 };
   public static final byte[] statusBlockB= { 0X50,0X50,0x03,0X00,0X00,0X00,0X00 };
   public static final byte[] endJobA= { 0X4A,0X45,0X01,0X00,0X00 };
   public static final byte[] formFeedA= { 0x1B, 0x00, 0x00, 0x00 };
   public static final byte[] setQueryA= { 0x1B,0x71,0x09,0x00,0x00,0x00,0x73,'e','t','q' };
   public static final byte[] setQueryB= { 0x1B,0x6A,0x16,0x00,0x00,0x00,0x73,'e','t','j' };
   public static final byte[] statusPrintA= { 0x1B,0x70,0x00,0x00,0x00,0x00,0x73,'t','t','p' };
   public static final byte[] deviceReset= { 0x1b,0x64 };
   public static final byte[] endJobB= { 'd',0x73,'n','d' };
   public static final byte[] endPageA= { 0x1b,0x70,0x01,0x00,0x00,0x00,'e','n','d','p',0x00 };
   public static final byte[] endPageB= { 0x1b,0x6a, 0x0, 0x00, 0x00, 0x00, 'e','n','d','j' };

   /**
    * The private constructor keeps the class as a holder of static constants that is never
    * instantiated.
    */
   private PrinterCommands()
   {
   }
}
