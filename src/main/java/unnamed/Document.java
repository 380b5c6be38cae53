/*
 * A package of parts (a DOCX file) opened for reading and writing: each zip entry is a part with
 * the content type that "[Content_Types].xml" gives it; parts may be rewritten or added, with
 * their relationships; closing a package that was opened for writing saves it to its file again.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Document implements Closeable {
    private static final String CONTENT_TYPES = "[Content_Types].xml";

    private final File file;
    private final AccessMode2 mode;
    private ZipFile zipFile;
    private final PartMap parts = new PartMap();
    private ContentWriter contentTypes;

    protected Document(File file, AccessMode2 mode) {
        this.file = file;
        this.mode = mode;
    }

    public static Document open(String path, AccessMode2 mode) throws InvalidFormatException {
        Document pkg = new Document(new File(path), mode);
        try {
            pkg.zipFile = new ZipFile(pkg.file);
            ZipEntry types = pkg.zipFile.getEntry(CONTENT_TYPES);
            if (types == null) {
                throw new InvalidFormatException("No content types part in " + path);
            }
            pkg.contentTypes = new ContentTypesPackageWriter(pkg.zipFile.getInputStream(types), pkg);
            for (Enumeration e = pkg.zipFile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                if (entry.isDirectory() || entry.getName().equals(CONTENT_TYPES)) {
                    continue;
                }
                PartName name = new PartName("/" + entry.getName());
                String type = pkg.contentTypes.getContentType(name);
                if (type == null && entry.getName().endsWith(".rels")) {
                    type = "application/vnd.openxmlformats-package.relationships+xml";
                }
                pkg.parts.addPart(name, new ZipEntryDocument(pkg, entry, name, type));
            }
        } catch (IOException e) {
            pkg.revert();
            throw new InvalidFormatException("Can't open package " + path + ": " + e.getMessage());
        }
        return pkg;
    }

    public ZipFile getZipFile() {
        return zipFile;
    }

    public ArrayList getParts() throws InvalidFormatException {
        return new ArrayList(parts.values());
    }

    public OpcPart getPart(PartName name) {
        return (OpcPart) parts.get(name);
    }

    /**
     * A new empty part; its contents are written through its output stream.
     */
    public OpcPart createPart(PartName name, String contentType) throws InvalidFormatException {
        OpcPart part = new ZipEntryDocument(this, name, contentType);
        parts.addPart(name, part);
        contentTypes.addContentType(name, contentType);
        return part;
    }

    /**
     * Writes the content types, then every part with its relationships; a relationships part is
     * written by the part that it belongs to.
     */
    public void save(OutputStream out) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(out);
        if (!contentTypes.writeTo(zos)) {
            throw new IOException("Can't write content types");
        }
        for (Iterator it = parts.values().iterator(); it.hasNext(); ) {
            OpcPart part = (OpcPart) it.next();
            String source = PartConstants.getSourcePartName(part.getPartName().getName());
            if (source != null && parts.containsKey(new PartName(source))) {
                continue;
            }
            try {
                if (!part.save(zos)) {
                    throw new IOException("Can't write part " + part.getPartName());
                }
            } catch (WriteException e) {
                throw new IOException(e.getMessage());
            }
        }
        zos.finish();
    }

    /**
     * Closes the package without saving it.
     */
    public void revert() {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e) {
            }
            zipFile = null;
        }
    }

    /**
     * Saves the package to its file when it was opened for writing, then closes it.
     */
    public void close() throws IOException {
        if (zipFile == null) {
            return;
        }
        try {
            if (mode != AccessMode2.READ) {
                File temp = new File(file.getPath() + ".tmp");
                OutputStream out = new FileOutputStream(temp);
                try {
                    save(out);
                } finally {
                    out.close();
                }
                revert();
                if (!file.delete() || !temp.renameTo(file)) {
                    throw new IOException("Can't replace " + file);
                }
            }
        } finally {
            revert();
            parts.clear();
        }
    }
}
