/*
 * Opens a zip package, indexes its part entries by name and reads [Content_Types].xml so that
 * parts can be found by content type. Entries carrying a piece suffix are merged under their root
 * name into one PackagePart that records the piece count.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipPackage extends ZipFile {

	private XmlElementTable contentTypes;
	private NamedItemTable entryIndex;
	private RelationshipMap zipWriter;

	/**
	 * Directories, simple piece names and the content-types entry are not parts.
	 */
	protected static boolean isPartEntry(ZipEntry entry) {
		if (!entry.isDirectory()) {
			String name = entry.getName();
			return !PackagePart.isSimplePieceName(name) && !name.equals(
					"[Content_Types].xml");
		} else {
			return false;
		}
	}

	/**
	 * indexEntries runs last because it fills contentTypes and entryIndex.
	 */
	public ZipPackage(File file) throws IOException {
		super(file);
		contentTypes = new XmlElementTable();
		entryIndex = new NamedItemTable(this);
		this.indexEntries();
	}

	public ZipPackage(String path) throws IOException {
		super(path);
		contentTypes = new XmlElementTable();
		entryIndex = new NamedItemTable(this);
		this.indexEntries();
	}

	private void indexEntries() throws IOException {
		ZipEntryEnumeration entries = this.entries();

		while (entries.hasMoreElements()) {
			// The overridden entries() yields PackagePart objects, hence the cast.
			PackagePart entry = (PackagePart)entries.nextElement();
			if (isPartEntry(entry)) {
				String entryName = entry.getName();
				int suffixedIndex = PackagePart.parsePieceIndex(entryName);
				// A parsePieceIndex result of 2 gives pieceCount 3; -1 gives 0, and then the entry
				// itself is indexed.
				int pieceCount = suffixedIndex + 1;
				String rootEntryName = PackagePart.stripLastPieceSuffix(entryName);
				PackagePart branchEntry;
				if (pieceCount != 0) {
					ZipEntry rootEntry = new ZipEntry(rootEntryName);
					branchEntry = new PackagePart(this, rootEntry);
				} else {
					branchEntry = entry;
				}

				// When the root name is already indexed the existing part is reused, so each later
				// piece overwrites its piece count.
				PackagePart currentEntry = this.entryIndex.getItem(rootEntryName);
				if (currentEntry == null) {
					this.addEntry(branchEntry);
				} else {
					branchEntry = currentEntry;
				}

				branchEntry.setPieceCount(pieceCount);
			} else if (entry.getName().equals("[Content_Types].xml")) {
				this.contentTypes.parseXml(entry);
			}
		}

	}

	/**
	 * Returns ZipFile's own enumeration, bypassing the override that wraps entries as PackagePart.
	 */
	final Enumeration rawEntries() {
		return super.entries();
	}

	public PackagePart getPart(ContentType contentType) {
		PackagePart entry = null;

		Relationship defaultMapping = this.contentTypes.findElement(contentType);
		if (defaultMapping != null) {
			QualifiedName rootTargetName = defaultMapping.getTarget();
			if (this.entryIndex != null) {
				entry = this.entryIndex.getItem(rootTargetName.getLocalName());
			}
		}

		return entry;
	}

	public void initWriter(PackagePart rootPart) throws IOException {
		this.zipWriter = new RelationshipMap();
		this.zipWriter.parse(rootPart);
	}

	/**
	 * Returns true whenever a content-type mapping exists; unlike getPart, it does not check that
	 * the target entry is indexed.
	 */
	public boolean hasPart(ContentType contentType) {
		boolean hasPart = false;
		if (this.entryIndex != null) {
			this.contentTypes.findElement(contentType);
			if (this.contentTypes.findElement(contentType) != null) {
				hasPart = true;
			}
		}

		return hasPart;
	}

	public void addEntry(PackagePart entry) {
		this.entryIndex.addItem(entry);
	}

	/**
	 * Closes the file when the object is collected, ignoring any IOException.
	 */
	@Override
	protected void finalize() {
		try {
			this.close();
		} catch (IOException e) {
		}

	}

	@Override
	public InputStream getInputStream(ZipEntry entry) throws IOException {
		return super.getInputStream(entry);
	}

	@Override
	public ZipEntryEnumeration entries() {
		return new ZipEntryEnumeration(this);
	}

	/**
	 * Counts raw entries, so each piece of a split part counts separately.
	 */
	public int countParts() {
		Enumeration entries = super.entries();
		int partCount = 0;

		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry)entries.nextElement();
			if (isPartEntry(entry)) {
				++partCount;
			}
		}

		return partCount;
	}

	public PackagePart findEntry(String entryName) {
		return this.entryIndex == null ? null : this.entryIndex.getItem(entryName);
	}

}
