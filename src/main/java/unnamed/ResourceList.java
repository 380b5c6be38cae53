package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Resource list loaded from a text resource whose entries are separated by ';'.
 */
public class ResourceList
{

    public ResourceList(String resourcesToAdd, String resourceSource)
        throws IOException
    {
        resources = new Vector();
        BundledResource currentResource = new BundledResource(resourcesToAdd, resourceSource);
        InputStream in = currentResource.getInputStream();
        // Prints the missing location, then throws NullPointerException.
        if (in == null)
        {
            System.err.println((new StringBuilder()).append("Missing resource: ").append(currentResource.getLocation()).toString());
            throw new NullPointerException();
        }
        boolean endOfResources = false;
        byte buffer[] = new byte[1024];
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        // Reads the whole resource into memory in 1 KB chunks. A read of 0 bytes just loops again.
        do
        {
            int len = in.read(buffer);
            if (len > 0)
                arrayOutputStream.write(buffer, 0, len);
            if (len == -1)
                endOfResources = true;
        } while (!endOfResources);
        in.close();
        // Bytes are decoded with the platform default charset.
        String resourceList = arrayOutputStream.toString();
        arrayOutputStream.close();
        StringBuffer sb = new StringBuffer();
        int index = 0;
        int newIndex = 0;
        // Text after the last ';' is never added, and empty segments such as ";;" are skipped.
        while (newIndex != -1)
        {
            newIndex = resourceList.indexOf(";", index);
            if (newIndex != -1 && index < newIndex)
            {
                sb.append(resourceList.substring(index, newIndex));
                // Strips leading and trailing CR, LF, tab and space from each entry before it is
                // added.
                while (sb.charAt(0) == '\r' || sb.charAt(0) == '\n' || sb.charAt(0) == '\t' || sb.charAt(0) == ' ')
                    sb.deleteCharAt(0);
                int endIndex = sb.length() - 1;
                if (endIndex > 1)
                {
                    while (sb.charAt(endIndex) == '\r' || sb.charAt(endIndex) == '\n' || sb.charAt(endIndex) == '\t' || sb.charAt(endIndex) == ' ')
                    {
                        sb.deleteCharAt(endIndex);
                        endIndex--;
                    }
                    resources.add(new BundledResource(resourcesToAdd, sb.toString()));
                    sb.setLength(0);
                }
            }
            index = newIndex + 1;
        }
    }

    public String getResourceName(int index)
    {
        return ((BundledResource)resources.get(index)).getLocation();
    }

    /**
     * An index at or past size gives IOException.
     */
    public InputStream openResource(int index)
        throws IOException
    {
        if (index < resources.size())
            return ((BundledResource)resources.get(index)).getInputStream();
        else
            throw new IOException("Index beyond bounds of resource list");
    }

    public ResourceData getResourceData(int index)
        throws IOException
    {
        if (index < resources.size())
            return ((BundledResource)resources.get(index)).getData();
        else
            throw new IOException("Index beyond bounds of resource list");
    }

    /**
     * Adds the same BundledResource objects from the other list; they are not copied.
     */
    public void addAll(ResourceList outer)
    {
        resources.addAll(outer.resources);
    }

    public String getName(int index)
    {
        return ((BundledResource)resources.get(index)).getName();
    }

    public int size()
    {
        return resources.size();
    }

    private final Vector resources;
}
