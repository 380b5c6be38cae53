/*
 * One part of a ZipPackage: a zip entry, or a part stored as numbered pieces
 * ("name/[0].piece" ... "name/[n].last.piece") grouped under the name left after the piece suffix.
 * It opens its contents, and finds the parts that its relationships part
 * ("dir/_rels/name.rels") points at, by id or by relationship type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

public class PackagePart extends ZipEntry {
    private final ZipPackage zipPackage;
    private int pieceCount;
    private RelationshipMap relations;

    public PackagePart(ZipPackage zipPackage, ZipEntry entry) {
        super(entry);
        this.zipPackage = zipPackage;
    }

    /**
     * A name in brackets at the top of the package, such as "[trash]/0000.dat", is reserved and
     * names no part.
     */
    public static boolean isSimplePieceName(String name) {
        return name.startsWith("[");
    }

    /**
     * The N of a name ending in "/[N].piece" or "/[N].last.piece"; -1 for any other name.
     */
    public static int parsePieceIndex(String name) {
        int slash = name.lastIndexOf('/');
        String last = name.substring(slash + 1).toLowerCase();
        if (!last.startsWith("[") || !last.endsWith(".piece")) {
            return -1;
        }
        int close = last.indexOf("].");
        if (close < 0) {
            return -1;
        }
        String rest = last.substring(close + 2);
        if (!rest.equals("piece") && !rest.equals("last.piece")) {
            return -1;
        }
        try {
            return Integer.parseInt(last.substring(1, close));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The name without its piece suffix; a name that is no piece is returned as it is.
     */
    public static String stripLastPieceSuffix(String name) {
        return parsePieceIndex(name) < 0 ? name : name.substring(0, name.lastIndexOf('/'));
    }

    public final ZipPackage getContainer() {
        return zipPackage;
    }

    public final void setPieceCount(int pieceCount) {
        this.pieceCount = pieceCount;
    }

    public final int getPieceCount() {
        return pieceCount;
    }

    /**
     * The zip entry of piece i, or of the whole part when it has no pieces.
     */
    final ZipEntry getPieceEntry(int i) {
        if (pieceCount == 0) {
            return this;
        }
        ZipEntry piece = zipPackage.getEntry(getName() + "/[" + i + "].piece");
        if (piece == null) {
            piece = zipPackage.getEntry(getName() + "/[" + i + "].last.piece");
        }
        return piece;
    }

    /**
     * The size of the contents, the pieces added up.
     */
    @Override
    public long getSize() {
        if (pieceCount == 0) {
            return super.getSize();
        }
        long size = 0;
        for (int i = 0; i < pieceCount; i++) {
            ZipEntry piece = getPieceEntry(i);
            if (piece != null) {
                size += piece.getSize();
            }
        }
        return size;
    }

    public final InputStream getInputStream() throws IOException {
        return new ContentReader(this);
    }

    /**
     * Null when the contents cannot be opened.
     */
    public final ContentReader getPieceIterator() {
        try {
            return new ContentReader(this);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The relationships of this part, read once from its relationships part; empty when it has
     * none or they cannot be read.
     */
    public final RelationshipMap getRelations() {
        if (relations == null) {
            relations = new RelationshipMap();
            String name = getName();
            int slash = name.lastIndexOf('/');
            String relsName = name.substring(0, slash + 1) + "_rels/" + name.substring(slash + 1) + ".rels";
            PackagePart relsPart = zipPackage.findEntry(relsName);
            if (relsPart != null) {
                try {
                    relations.parse(relsPart);
                } catch (IOException e) {
                    relations.clear();
                }
            }
        }
        return relations;
    }

    public final Relationship getRelationship(IdentifiedItem id) {
        return (Relationship) getRelations().get(id);
    }

    /**
     * The part that the relationship with this id targets; null when there is none or it lies
     * outside the package.
     */
    public final PackagePart getRelatedPart(IdentifiedItem id) {
        return findTarget(getRelationship(id));
    }

    public final PackagePart getPart(IdentifiedItem id) {
        return getRelatedPart(id);
    }

    /**
     * The part that the first relationship of the given type targets, or null.
     */
    public final PackagePart getRelatedPartByType(String type) {
        Enumeration e = getRelations().elements();
        while (e.hasMoreElements()) {
            Relationship relationship = (Relationship) e.nextElement();
            if (type.equals(relationship.getType())) {
                return findTarget(relationship);
            }
        }
        return null;
    }

    private PackagePart findTarget(Relationship relationship) {
        if (relationship == null || !relationship.isInternal()) {
            return null;
        }
        URI target = relationship.getTargetUri();
        String path = target.getPath();
        return path == null || path.length() == 0 ? null : zipPackage.findEntry(path);
    }
}
