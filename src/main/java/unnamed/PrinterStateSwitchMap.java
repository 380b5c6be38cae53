/*
 * Builds a table from each MessageState ordinal to a case number from 1 to 8, filled once when the
 * class is initialised.
 */
package unnamed;

/**
 * Maps printer states to the case numbers used when switching on them.
 */
public class PrinterStateSwitchMap
{
   /**
    * Sized to the number of MessageState constants. An unassigned ordinal keeps 0, so STATE_ERROR
    * reads 8 and an unlisted state reads 0.
    */
   public static final int[] SWITCH_MAP = new int[MessageState.values().length];

   static
   {
      // Each entry has its own catch for NoSuchFieldError, which is raised when the named constant
      // is absent from the loaded enum. A missing constant therefore leaves only its own slot at
      // 0.
      try
      {
         SWITCH_MAP[MessageState.STATE_CONFIRMED.ordinal()] = 1;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_NOT_CONFIRMED.ordinal()] = 2;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_UNSUPPORTED.ordinal()] = 3;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_START.ordinal()] = 4;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_PRINT_TEST_PAGE.ordinal()] = 5;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_CONFIRM_TEST_PAGE.ordinal()] = 6;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_CONFIRM_TEST_PAGE_LAST_PDL.ordinal()] = 7;
      }
      catch (NoSuchFieldError e)
      {
      }
      try
      {
         SWITCH_MAP[MessageState.STATE_ERROR.ordinal()] = 8;
      }
      catch (NoSuchFieldError e)
      {
      }
   }
}
