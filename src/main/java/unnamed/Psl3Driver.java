package unnamed;

/**
 * Always builds a level-3 PostScriptGraphics2 driver; the flag says whether PJL is supported and
 * is passed through.
 */
final class Psl3Driver extends BaseDriverFactory {
   Psl3Driver(int b, int j, String s, String s1) {
      super(b, j, s, s1);
   }

   @Override
   public PrintDriver createDriver(boolean flag) {
      // The log text is built only when debug logging is on.
      if(Log.isDebugEnabled()) {
         StringBuilder stringbuilder = (new StringBuilder()).append("Creating PSL3 driver. PJL ");
         String s;
         if(flag) {
            s = "supported.";
         } else {
            s = "not supported.";
         }
         Log.debug(stringbuilder.append(s).toString());
      }
      return new PostScriptGraphics2(3, flag);
   }
}
