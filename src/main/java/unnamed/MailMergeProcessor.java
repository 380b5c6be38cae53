/*
 * Walks a document's content sequence and rewrites its mail-merge fields, sending the result to a
 * BinaryWriter. Field markers drive a small state machine in handleField, while plain runs and
 * paragraph ends go either to the writer or to an active IF block, depending on the state of
 * fieldStack and ifBlock. Instruction text of a MERGEFIELD is replaced by a merge-data property,
 * and a MERGEFILE becomes a file whose lines are written as runs. Pictures are pointed at a
 * merge-data image and resized when rotated or flipped. The document field is set only while
 * process runs, and resolveImage depends on it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;

public class MailMergeProcessor {
	
    private final BinaryWriter output;

    private MergeFieldParser ifBlock;

    /**
     * Static, so it is shared by all instances and never reset; each added image gets a new name,
     * media/image_1, media/image_2 and so on, for the whole run.
     */
    private static int imageCounter = 0;

    private Triple document;

    /**
     * The merge data.
     */
    private final PathResolver mergeData;

    /**
     * The FieldStack.
     */
    private final NestedState fieldStack = new NestedState();

    private final DocxPartLoader imageLoader;
    private final PrintItem pageContext;
    
    /**
     * Called when process meets the Integer 0. Outside a field it writes a paragraph end; inside
     * an unfinished field with an IF block, the block is told to end its conditional.
     */
    private void endBlock() {
        if (!fieldStack.isOpen())
        	output.writeParagraphEnd();
        else if (!(fieldStack.isFinished()) && ifBlock != null)
        	ifBlock.endConditional();
    }
    
    /**
     * Example: "  MERGEFIELD Name " loses its leading spaces, the 10 characters of "MERGEFIELD"
     * are cut, and the rest trims to "Name". Callers check startsWith first, so the prefix is
     * present.
     */
    private static String stripFieldPrefix(String name, ExportOptions f) {
        String gar = stripLeadingSpaces(f.description);
        return gar.substring(name.length(), gar.length()).trim();
    }
    
    private final ImageCodec resolveImage(PictureInfo pi) {
        ImageCodec ii = null;

        String fname = pi.getDescr();
        ii = mergeData.resolveEntry(fname);

        String oldFile = pi.getEmbedId();
        if (ii != null) {
			// Pre-increment makes the first name image_1 plus the codec's extension, and the
			// returned relation id replaces the embed id so the picture refers to the new image.
			String newFile = "media/image_" + Integer.toString(++imageCounter)
					+ ii.getFileExtension();
			String rel = imageLoader.addImage(newFile, ii, document);
			pi.setEmbedId(rel);
		} else
		    ii = imageLoader.findImage(oldFile, document);
        
        return ii;
    }

    private static final void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            Logger2.logException(ioe);
        }
    }

    /**
     * Same routing as endBlock: runs inside a field's finished result part are dropped, because
     * the field is rebuilt by emitField.
     */
    private void handleRun(NamedList run) {
        if (!fieldStack.isOpen())
            output.writeParagraph(run);
        else if (!fieldStack.isFinished() && ifBlock != null)
            ifBlock.flushIfMatched(run);
    }
    
    // field types: 0 = instruction text, 1 = begin, 2 = separate, 3 = end
    private void handleField(ExportOptions field) {
        // Field types are 0 instruction text, 1 begin, 2 separate and 3 end. When no field is
        // open, a begin opens one and bare instruction text is emitted at once. An open, finished
        // field waits only for its end. An open, unfinished field sends instruction text to
        // handleIfField, finishes on separate, closes on end and opens a nested field on begin.
        if (!fieldStack.isNested()) {
            if (!fieldStack.isOpen()) {
                if (field.type == 1)
                    fieldStack.open();
                else if (field.type == 0)
                    emitField(field);
            } else {
                if (fieldStack.isFinished()) {
                    if (field.type == 3) {
                        fieldStack.close();
                        ifBlock = null;
                    }
                } else {
                    if (field.type == 0)
                        handleIfField(field);
                    else if (field.type == 2)
                        fieldStack.finish();
                    else if (field.type == 3) {
                        fieldStack.close();
                        ifBlock = null;
                    } else if (field.type == 1)
                        fieldStack.openNested();
                }
            }
        } else {
            // The nested level mirrors the top level, but a begin here is ignored, so only one
            // depth of nesting is tracked.
            NestedState ff = fieldStack.getNested();
            if (ff.isFinished()) {
                if (field.type == 3)
                    fieldStack.closeNested();
            } else {
                if (field.type == 0)
                    handleIfField(field);
                else if (field.type == 2)
                    ff.finish();
                else if (field.type == 3)
                    fieldStack.closeNested();
                else if (field.type == 1) {
                }
            }
        }

    }

    /**
     * Resolve potential MERGEFIELD field types.
     *
     * @param inputField the input field
     * @param mergeData the merge data
     */
	static void resolveMergeField(final ExportOptions inputField,
			final PathResolver mergeData) {
		// An empty name leaves the description as it was; a missing property becomes "" so
		// emitField still writes the text branch.
		String s = stripFieldPrefix("MERGEFIELD", inputField);
		if (s.length() > 0) {
			inputField.description = mergeData.getProperty(s);
			if (inputField.description == null) {
				inputField.description = "";
			}
		}
	}
    
    private static final void fitImageToBounds(Dimensions3 maxImgSize, ImageCodec code, PictureInfo outPi) {
        Dimensions3 newSize = new Dimensions3(maxImgSize.width, maxImgSize.height);
        ImageHeader imgSize = code.getDimensions();

        // This is the height that keeps the aspect ratio at full width. For a maximum of 1000x800
        // and an image of 400x200, scale is 500, which fits, giving 1000x500. For an image of
        // 200x400, scale is 2000, so the width becomes 400 and the height stays 800. Adding 0.5
        // rounds.
        double scale = (maxImgSize.width * imgSize.height) / imgSize.width;
        if (scale > maxImgSize.height) {
            newSize.width = (int) ((maxImgSize.height * imgSize.width) / imgSize.height + 0.5);
        } else {            
            newSize.height = (int) (scale + 0.5);
        }

        // Sizes are worked out in twips and stored in the extent as EMU.
        newSize.width = (int) UnitConverter.twipsToEmu(newSize.width);
        newSize.height = (int) UnitConverter.twipsToEmu(newSize.height);

        outPi.setExtent(newSize);
    }

    /**
     * Only the flagged axes are overwritten; the other axis keeps its current extent.
     */
    private static final void applyImageSize(Dimensions3 imgSize, PictureInfo pi, boolean hasWidth, boolean hasHeight) {
        Dimensions3 ext = pi.getExtent();

        if (hasWidth) {            
            ext.width = (int) UnitConverter.twipsToEmu(imgSize.width);
        }
        if (hasHeight) {
            ext.height = (int) UnitConverter.twipsToEmu(imgSize.height);            
        }

        pi.setExtent(ext);
    }

    private final void fitImageToPage(PictureInfo pi, ImageCodec code, boolean isRotated, boolean isMirroredX, boolean isMirroredY) {
        Dimensions3 pageSize = imageLoader.getPageLayout(pageContext);

        Dimensions3 prevOffset = pi.getOffset();
        // The offset is kept in EMU and is converted here so it can be subtracted from the page
        // size.
        prevOffset.width = (int) UnitConverter.emuToTwips(prevOffset.width);
        prevOffset.height = (int) UnitConverter.emuToTwips(prevOffset.height);

        Dimensions3 maxImgSize = new Dimensions3(pageSize.width - prevOffset.width,
                                                 pageSize.height - prevOffset.height);

        // A rotated image is fitted with its aspect ratio kept; a flipped-only image has each
        // flipped axis stretched to the space left on the page.
        if (isRotated)
            fitImageToBounds(maxImgSize, code, pi);
        else if (isMirroredX || isMirroredY) 
            applyImageSize(maxImgSize, pi, isMirroredX, isMirroredY);
    }

    private void handleIfField(ExportOptions field) {
        String tmp = "";
        if (field.description != null)
            tmp = stripLeadingSpaces(field.description);

        // The IF instruction itself only creates the block; later instruction texts of the field
        // are parsed by it until the field's end clears ifBlock.
        if ((ifBlock == null) && tmp.startsWith("IF")) {
            ifBlock = new MergeFieldParser(this, output, mergeData);
        } else if (ifBlock != null) {
            ifBlock.parse(field);
        } else {
            if (tmp.startsWith("MERGEFIELD"))
                resolveMergeField(field, mergeData);
            else if (tmp.startsWith("MERGEFILE"))
                resolveMergeFile(field, mergeData);

            emitField(field);
        }
    }

    /**
     * Resolve potential MERGEFILE field types.
     *
     * @param inputField the input field
     * @param mergeData the merge data
     */
	private static void resolveMergeFile(final ExportOptions inputField,
			final PathResolver mergeData) {
		String s = stripFieldPrefix("MERGEFILE", inputField);

		// Clearing the description sends emitField to the file branch, or, when the name is empty
		// and outputFile is null, to a plain run.
		inputField.description = null;
		if (s.length() > 0)
			inputField.outputFile = mergeData.resolveFile(s);
		else
			inputField.outputFile = null;
	}
	
    /**
     * With several lines, the first gets count 0 and the rest count 1, marking new paragraphs; a
     * single line is written with its count and text unchanged.
     */
    private final void emitLines(ExportOptions field) {    	

        // split the text on newline characters
        String[] al = field.description.split("\r\n|\r|\n");

        // write each line
        for (int i = 0; i < al.length; i++) {

            // if we have more than one line in this field, those after the
            // first one are new paragraphs
            if (al.length > 1) {
                if (i == 0)
                    field.count = 0;
                else
                    field.count = 1;

                // set text of field 
                field.description = al[i];
            }

            output.writeRun(field);
        }
    }

    private final void emitFileLines(ExportOptions aField) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        
        try {
            try {
                fis = new FileInputStream(aField.outputFile);

                // Reading the first two bytes looks for a byte order mark: FE FF or FF FE selects
                // UTF-16, and anything else, including a file shorter than two bytes, selects
                // UTF-8. The file is reopened so the UTF-16 decoder sees the mark and takes the
                // byte order from it.
                int b1 = fis.read();
                int b2 = fis.read();
                String encoding = "UTF-8";
                if (b1 == 0xFE && b2 == 0xFF)
                    encoding = "UTF-16";
                else if (b1 == 0xFF && b2 == 0xFE)
                    encoding = "UTF-16";

                fis.close();
                fis = new FileInputStream(aField.outputFile);
                isr = new InputStreamReader(fis, encoding);
                br = new BufferedReader(isr);

                String line;
                aField.count = 0;
        
                // read all text from the file
                while ((line = br.readLine()) != null) {
                    aField.description = line;

                    // add text in field
                    output.writeRun(aField);

                    // following lines are treated as "new"
                    aField.count = 1;
                }
            } catch (IOException e) {
                // Errors are only logged, and lines already written stay in the output.
                Logger2.logException(e);
            } 
        } finally {
            closeQuietly(fis);
            closeQuietly(isr);
            closeQuietly(br);
        }
    }
    
	private final void processPicture(final ExportOptions aField) {
		PictureInfo pi = null;

		// Picture data is present only when rows is set; resizing happens only if an image was
		// found and it is rotated or flipped.
		if (aField.rows != null) {
			pi = new PictureInfo(aField.rows);
			boolean isRotated = pi.isRotated();
			boolean isMirroredY = pi.isFlipY();
			boolean isMirroredX = pi.isFlipX();
			ImageCodec ii = resolveImage(pi);

			if ((ii != null) && (isRotated || isMirroredY || isMirroredX)) {
				fitImageToPage(pi, ii, isRotated, isMirroredX, isMirroredY);
			}
		}
	}
	
	static String stripLeadingSpaces(String text) {
		// Only leading whitespace is removed.
		return text.replaceAll("^\\s+", "");
	}
	
	/**
	 * Processes the content of the document, resolving the merge fields.
	 * 
	 * @param inDoc
	 *            the document to process
	 */
	public void process(Triple inDoc) {
		this.document = inDoc;
		// ExportOptions items go to handleField as a new object built from the original, so its
		// edits stay off cf. NamedList items are runs, the Integer 0 ends a paragraph, and all
		// other items are skipped.
		Iterator p = inDoc.first.getIterator();
		while (p.hasNext()) {
			Object o = p.next();
			if (o instanceof ExportOptions) {
				ExportOptions cf = (ExportOptions) o;
				handleField( new ExportOptions(cf));
			} else if (o instanceof NamedList)
				handleRun((NamedList) o);
			else if (o instanceof Integer)
				if (((Integer) o).intValue() == 0)
					endBlock();
		}

		// Cleared so that the processed document is not kept once processing is done.
		this.document = null;
	}

    /**
     * The picture is handled first so the embed id is updated before the run is written. Text
     * takes priority over a file, and a run is written unchanged when neither is set.
     */
    void emitField(ExportOptions field) {
        processPicture(field);

        if (field.description != null)
            emitLines(field);
        else if (field.outputFile != null) {
            emitFileLines(field);
        }
        else 
        output.writeRun(field);
    }
    
    /**
     * The instance starts with no open field and no IF block, so it is ready for process.
     */
    MailMergeProcessor(BinaryWriter output, PathResolver mergeData, DocxPartLoader imageLoader, PrintItem pageContext) {
        this.output = output;
        this.mergeData = mergeData;
        this.imageLoader = imageLoader;
        this.pageContext = pageContext;
    }
}
