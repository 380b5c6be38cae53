/*
 * A ZipPackage that, from its constructors, also indexes the entries as parts. loadParts walks
 * the entries through ZipEntryEnumerator, which yields PartLoader objects. It registers each
 * non-directory, non-reserved entry in partCache, folding indexed names into one base name with an
 * index. It hands "[Content_Types].xml" to contentTypes. findPart and hasPart resolve
 * a content type through contentTypes, and getPart looks a name up directly in partCache.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipPackage2 extends ZipPackage
{

    private XmlElementTable contentTypes;
    private PartCache partCache;
    private ExtensionTable extensionTable;

    /**
     * An entry counts as a part only when it is not a directory, its name is not reserved, and it
     * is not the content-types entry.
     */
    protected static boolean isPartEntry(ZipEntry zipentry)
    {
        boolean flag = false;
        if(!zipentry.isDirectory())
        {
            String s = zipentry.getName();
            if(!PartLoader.isReservedName(s) && !s.equals("[Content_Types].xml"))
                flag = true;
        }
        return flag;
    }

    private void loadParts()
        throws IOException
    {
        // The cast relies on entries() returning a ZipEntryEnumerator that yields PartLoader
        // instances.
        for(ZipEntryEnumerator zipentryenumerator = entries(); zipentryenumerator.hasMoreElements();)
        {
            PartLoader partloader = (PartLoader)zipentryenumerator.nextElement();
            if(isPartEntry(partloader))
            {
                String s = partloader.getName();
                // Adding one makes i zero exactly when parseIndex returns -1, and only then is the
                // entry kept under its own name.
                int i = PartLoader.parseIndex(s) + 1;
                String s1 = PartLoader.stripIndex(s);
                if(i != 0)
                {
                    // Pieces with an index get a fresh loader under the stripped name, so all
                    // pieces map to one cache key.
                    ZipEntry zipentry = new ZipEntry(s1);
                    partloader = new PartLoader(this, zipentry);
                }
                // When the name is already cached, the existing loader is reused, and setIndex
                // then overwrites its index with this entry's. With several pieces, the one
                // enumerated last decides the index.
                PartLoader partloader1 = partCache.getPart(s1);
                if(partloader1 == null)
                    addPart(partloader);
                else
                    partloader = partloader1;
                partloader.setIndex(i);
                continue;
            }
            if(partloader.getName().equals("[Content_Types].xml"))
                contentTypes.parseXml(partloader);
        }

    }

    /**
     * Uses the same part test as loadParts, but over the raw entries and without touching the
     * cache.
     */
    public int countParts()
    {
        Enumeration enumeration = super.entries();
        int i = 0;
        while(enumeration.hasMoreElements())
            i = isPartEntry((ZipEntry)enumeration.nextElement()) ? i + 1 : i;

        return i;
    }

    /**
     * Returns null when contentTypes has no relationship for the identifier or when partCache is
     * absent. Otherwise it looks up the local name of the relationship target.
     */
    public PartLoader findPart(ContentType identifier)
    {
        Relationship packagerelationship = contentTypes.findElement(identifier);
        PartLoader partloader = null;
        if(packagerelationship != null)
        {
            QualifiedName qualifiedname = packagerelationship.getTarget();
            if(partCache != null)
                partloader = partCache.getPart(qualifiedname.getLocalName());
        }
        return partloader;
    }

    /**
     * Each call discards the previous extensionTable and loads a new one from the given part.
     */
    public void setWriter(PartLoader partloader)
        throws IOException
    {
        extensionTable = new ExtensionTable();
        extensionTable.loadFrom(partloader);
    }

    /**
     * Returns true only when partCache exists and contentTypes knows the identifier. It does not
     * check that the cache actually holds the part.
     */
    public boolean hasPart(ContentType identifier)
    {
        boolean flag = false;
        if(partCache != null)
        {
            Relationship packagerelationship = contentTypes.findElement(identifier);
            packagerelationship = contentTypes.findElement(identifier);
            if(packagerelationship != null)
                flag = true;
        }
        return flag;
    }

    public void addPart(PartLoader partloader)
    {
        partCache.addPart(partloader);
    }

    /**
     * Closes the archive when the object is finalized, ignoring any IOException from close.
     */
    protected void finalize()
    {
        try
        {
            close();
        }
        catch(IOException _ex) { }
    }

    public InputStream getInputStream(ZipEntry zipentry)
        throws IOException
    {
        return super.getInputStream(zipentry);
    }

    public PartLoader getPart(String s)
    {
        return partCache != null ? partCache.getPart(s) : null;
    }

    public ZipEntryEnumerator entries()
    {
        return new ZipEntryEnumerator(this);
    }

    /**
     * contentTypes and partCache must be created before loadParts, because it writes to both.
     */
    public ZipPackage2(File file)
        throws IOException
    {
        super(file);
        contentTypes = new XmlElementTable();
        partCache = new PartCache(this);
        loadParts();
    }

    public ZipPackage2(String s)
        throws IOException
    {
        super(s);
        contentTypes = new XmlElementTable();
        partCache = new PartCache(this);
        loadParts();
    }
}
