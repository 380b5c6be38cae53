/*
 * Creates a PclXlDriver labelled "PCLXL". The configuration flag only changes the debug log
 * message about PJL support.
 */
package unnamed;

final class PclXlDriverFactory extends Descriptor2
{
  PclXlDriverFactory(int familyID, int typeID, String score, String jobId)
  {
    super(familyID, typeID, score, jobId);
  }

  public DocumentBuilder createDriver(boolean configuration)
  {
    if(Logger2.isDebugEnabled()) 
      Logger2.logDebug(new StringBuilder().append("Creating XL driver. PJL ").append(configuration?
    "supported.":"not supported.").toString()); 
    return new PclXlDriver("PCLXL");
  }
}
