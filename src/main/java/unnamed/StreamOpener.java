/*
 * Opens resources named by URI strings, supporting file: paths and socket: host:port targets.
 * openStream checks the access mode and parses the scheme. A file URI must have an empty host and
 * a path that passes validatePath, and is then wrapped in a FileStreamConnection. A socket URI
 * connects at once and returns a handle whose single method closes the socket. A name with no
 * scheme yields null; any other scheme throws ConnectionException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public class StreamOpener implements PartResolver
{
    
    /**
     * Requires an absolute path below at least one directory and rejects "." and ".." segments.
     * For example, "/a.txt" fails with "Root is not specified" because its last '/' is at index 0,
     * "/sd/a.txt" passes, "/sd/../x" is rejected, and "/sd/.hidden" passes.
     */
    static void validatePath(String raw) 
    {
           String relPath = raw;
           
           if (relPath.length() == 0 ||
               relPath.charAt(0) != '/')
           {
               throw new IllegalArgumentException("Malformed file URL");
           }

           int rootIndexLoc = relPath.lastIndexOf('/');
           
           if (rootIndexLoc==0) 
           {
               throw new IllegalArgumentException("Root is not specified");
           }   
           
           if (relPath.endsWith("/.") ||
               relPath.endsWith("/..") ||
               (relPath.indexOf("/./")  != -1) ||
               (relPath.indexOf("/../") != -1) )
               
           {
               throw new IllegalArgumentException("/. or /.. is not supported or other illegal characters found");    
           }
           
    }

    public ResourceHandle resolvePart( String name ) throws IOException
    {
        // Opens with access mode 3 and no timeout.
        return(openStream( name, 3, false ));
    }

    public ResourceHandle openStream( String name, int ioMode, boolean timeout ) 
    throws IOException
    {
        String protocol = "";
        String path     = "";
        
        // Modes 1 to 3 are accepted without further interpretation here; they are passed on to the
        // file connection.
        switch (ioMode)
        {
            case 1:
            case 2:
            case 3:
                break;
                
            default:
                throw new IllegalArgumentException("Unrecognized access mode "+ioMode);
        }
        
        Uri uri = null;
    
        try
        {
            uri      = Uri.parse(name);
            protocol = (uri.getScheme() == null) ? "" : uri.getScheme();
        }
        catch (NullPointerException ex)
        {
            // Only a null name is turned into an error; otherwise protocol stays empty and the
            // method returns null below.
            if (name == null)
            {
                throw new IllegalArgumentException("No name specified");
            }
        }
        
        ResourceHandle        con;
        
        if (protocol.equals("file"))
        {
            if (uri.getHost().length() != 0)
            {
                throw new IllegalArgumentException("Root is not specified");    
            }
            
            path = uri.getSchemeSpecificPart();
            
            validatePath(path);
            
            con = new FileStreamConnection(path, ioMode);
        }
        else if (protocol.equals("socket"))
        {
            String host = uri.getHost();
            
            int port = uri.getPort();
            
            if (host == null || host.length()==0)
            {
                throw new ConnectionException("Server socket not supported");    
            }
            
            if (port == -1)
            {
                throw new ConnectionException("Target socket port not specified");    
            }
            
            // The socket is created and connected here, when the method reference is evaluated,
            // not when the handle is used.
            con = new java.net.Socket(host, port)::close;
            
        }
        else
        {
            // With an empty scheme the method returns null, so callers must check for it.
            con = null; 
            
            if (protocol.length() > 0)
            {
                throw new ConnectionException("Unsupported protocol " + protocol);    
            }               
        }

        return con;
    }

    
    
}
