/*
 * A part of a ZipPackage2: the PackagePart of one zip entry, under the names that ZipPackage2 and
 * ZipEntryEnumerator call (a reserved name, a piece index, the name without its piece suffix).
 */
package unnamed;

import java.util.zip.ZipEntry;

class PartLoader extends PackagePart {

    PartLoader(ZipPackage2 zipPackage, ZipEntry entry) {
        super(zipPackage, entry);
    }

    static boolean isReservedName(String name) {
        return isSimplePieceName(name);
    }

    static int parseIndex(String name) {
        return parsePieceIndex(name);
    }

    static String stripIndex(String name) {
        return stripLastPieceSuffix(name);
    }

    void setIndex(int pieceCount) {
        setPieceCount(pieceCount);
    }
}
