/*
 * Writes package parts into a zip stream. Each part's bytes become one zip entry, and a part with
 * relationships gets a second entry holding them as a Relationships XML document. writePart copies
 * the part's input stream, then calls writeDocumentEntry, which names an entry from the
 * relationships part path and has writeDocument serialize the map. All entries go through the one
 * ZipOutputStream in sequence, so each is closed before the next is opened.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PackageZipWriter
{

    public PackageZipWriter()
    {
    }

    /**
     * Builds the whole document in memory and writes it as UTF-8 in one call; an IOException is
     * logged and yields false.
     */
    private static boolean writeDocument(RelationshipMap document, PartName partname, OutputStream outputstream)
    {
        boolean flag = false;
        try
        {
            // One Relationship element per relationship, its target as it was read or added.
            StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
            sb.append("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
            // Copying into a TreeMap orders relationships by their map keys, not by the map's own
            // iteration order.
            for(java.util.Iterator it = new java.util.TreeMap(document).values().iterator(); it.hasNext();)
            {
                Relationship relation = (Relationship)it.next();
                sb.append("<Relationship Id=\"").append(XmlEscaper.escapeAttribute(String.valueOf(relation.getId()))).append("\" Type=\"").append(XmlEscaper.escapeAttribute(relation.getType()))
                    .append("\" Target=\"").append(XmlEscaper.escapeAttribute(relation.getTargetUri().toASCIIString())).append("\"");
                if(!relation.isInternal())
                    sb.append(" TargetMode=\"External\"");
                sb.append("/>");
            }
            sb.append("</Relationships>");
            outputstream.write(sb.toString().getBytes("UTF-8"));
            flag = true;
        }
        catch(IOException ioexception)
        {
            Logger2.logException(ioexception);
            flag = false;
        }
        return flag;
    }

    /**
     * closeEntry is called only when writeDocument reports success; an IOException from
     * putNextEntry or closeEntry gives false.
     */
    public static boolean writeDocumentEntry(RelationshipMap document, PartName partname, ZipOutputStream zipoutputstream)
    {
        boolean flag = false;
        ZipEntry zipentry = new ZipEntry(UriUtil.parseUri(partname.getURI().toASCIIString()).getPath());
        try
        {
            zipoutputstream.putNextEntry(zipentry);
            if(writeDocument(document, partname, zipoutputstream))
            {
                zipoutputstream.closeEntry();
                flag = true;
            }
        }
        catch(IOException ioexception)
        {
            // ignore
        }
        return flag;
    }

    public boolean writePart(OpcPart opcpart, OutputStream outputstream)
        throws WriteException
    {
        boolean flag = false;
        // Entries need a ZipOutputStream, so any other stream is rejected before anything is
        // written.
        if(!(outputstream instanceof ZipOutputStream))
            throw new WriteException("ZipOutputStream expected !");
        ZipOutputStream zipoutputstream = (ZipOutputStream)outputstream;

        ZipEntry zipentry = new ZipEntry(UriUtil.toEntryName(opcpart.getPartName().getURI().getPath()));
        try
        {
            zipoutputstream.putNextEntry(zipentry);
            InputStream inputstream = opcpart.getInputStream();
            try
            {
                // read returns how many bytes it filled, so only those i bytes are written on each
                // pass.
                byte abyte0[] = new byte[8192];
                int i = 0;

                // The loop reads until end of stream.
                while((i = inputstream.read(abyte0)) != -1)
                    zipoutputstream.write(abyte0, 0, i);
            }
            finally
            {
                // The part's stream is closed even when copying throws, before the exception
                // reaches the catch below.
                inputstream.close();
            }
            zipoutputstream.closeEntry();
        }
        catch(IOException ioexception)
        {
            // On failure false is returned.
            return flag;
        }
        // The relationships entry follows the part's entry; its result is not checked, so true is
        // returned once the part itself is written.
        if(opcpart.hasRelationships())
        {
            PartName partname = PartConstants.getRelationshipsPartName(opcpart.getPartName());
            writeDocumentEntry(opcpart.getRelationships(), partname, zipoutputstream);
        }
        flag = true;
        return flag;
    }
}
