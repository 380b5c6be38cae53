/*
 * Logs a text item at level 6, cut to its first 64 characters, then logs its ID and passes the
 * full text and listener to Config.context.addText.
 */
package unnamed;

class TruncatedTextPrinter extends PairBase
{
   TextStyle2 listener;
   String text;
   final ReplayBuffer context;

   @Override
   void process()
      throws ParseException2
   {
      if(text.length() > 64)
         DebugLog2.log(6, "[[%s TRUNCATED]] ", text.substring(0, 64));
      else
         DebugLog2.log(6, "[[%s]] ", text);
      DebugLog2.log(6, "id=%d\n", ID);
      Config.context.addText(text, listener);
      return;
   }

   TruncatedTextPrinter(ReplayBuffer cx, ReplayBuffer scratch)
   {
      super(cx, scratch);
      context = cx;
   }
}
