/*
 * Accepts a file only if it exists, is a directory, does not have a name beginning with '.', and
 * is not the service's maps directory.
 */
package unnamed;

import com.syveza.printApp.PrintableScannerService;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter used to ONLY return directories visible to the user.
 * 
 * Directories whose names start with a '.' are hidden, and so is the
 * service's "/maps" directory.
 */
class VisibleDirectoryFilter implements FileFilter
{
  /**
   * accept File f if it is a directory AND its name does not start with a '.' AND it is not the maps directory
   * 
   * @see java.io.FileFilter#accept(java.io.File)
   */
  @Override
  public boolean accept( File f )
  {
    boolean result = false;
    if ( f.exists() )
    {
      if ( f.isDirectory() )
      {
        boolean ok = f.getName().startsWith( "." ) == false;
        if(ok){
          String key =  PathUtil.normalizeAbsolutePath(f.getAbsolutePath());
          // The match is an exact string comparison. Only the candidate path is normalized, not
          // the base-directory path.
          String key2 =  PrintableScannerService.getExternalPath()+"/maps";
          
          if (key.compareTo(key2) == 0){
            ok = false;
          }
        }        
        result = ok ;
      }
    }
    return result;
    
  }

}
