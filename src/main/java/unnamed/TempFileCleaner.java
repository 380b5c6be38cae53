/*
 * dispose tries to delete every path in tempFiles. A failed delete or a SecurityException is
 * logged only when error logging is enabled, and the loop moves on to the next path. Paths stay in
 * the list after dispose.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

public class TempFileCleaner
{

    private Vector tempFiles;
    private int count;

    public void dispose()
    {
        for(String s : (Vector<String>)tempFiles)
        {
            try
            {
                if(!(new File(s)).delete() && Log.isErrorEnabled())
                    Log.logError("Error deleting cached file " + s);
            }
            catch(SecurityException securityexception)
            {
                if(Log.isErrorEnabled())
                    Log.logMessageAndThrowable("Security error removing cached file " + s, securityexception);
            }
        }
    }

    public TempFileCleaner()
    {
        tempFiles = new Vector(128);
        count = 0;
    }
}
