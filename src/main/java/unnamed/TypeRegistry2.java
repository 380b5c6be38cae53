/*
 * Registry of PrinterOutputFactory instances, indexed by each factory's primaryType in a fixed
 * table. registerDefaults fills the table, and getEntry turns an out-of-range index into null. The
 * evaluate, lookupValue, checkAccess and isDisabled methods all select their factory through
 * getEntry. evaluate builds a document from an image path and tries to obtain a reader over either
 * a direct sink or a mapper. lookupValue builds a reader over a caller-supplied factory, and
 * failures are logged rather than thrown.
 */
package unnamed;

class TypeRegistry2 {
    /**
     * Valid indices run from 0 to 42; setEntry silently drops a registration whose type falls
     * outside that range.
     */
    private final PrinterOutputFactory[] entries = new PrinterOutputFactory[43];

    private void setEntry(int i, PrinterOutputFactory drPrimary) {
        if (i >= 0 && i <= entries.length - 1) {
            entries[i] = drPrimary;
        }
    }

    /**
     * A second factory with the same primaryType overwrites the first one.
     */
    private void register(PrinterOutputFactory drPrimary) {
        setEntry(drPrimary.primaryType, drPrimary);
    }


    /**
     * Starts from the factory's capability check but forces false when the type id is 1, the
     * channel is fixed and the item is not collated. For example, a capable factory with type 1 on
     * a fixed channel with an uncollated item yields false.
     */
    private final boolean isApplicable(PrinterOutputFactory drPrimary, ChannelDescriptor drSecondary, PrintItem item,int i) {
        boolean isApplicable = drPrimary.checkCapability(drSecondary,i);
        return isApplicable && drPrimary.getTypeId() == 1 && drSecondary.isFixed() && !item.isCollated() ? false : isApplicable;
    }

    /**
     * Maps a MIME type string to its index in FileTypes, which is the same index space used for
     * the entries table.
     */
    public static final int getType(String s) {
        return FileTypes.indexOfMimeType(s);
    }

    public PrintResult evaluate(String image, PrintJob drSecondary, PrintItem item, StateListener2 listener, int imageType) {
        final PrintResult drTertiary = new PrintResult();
        final PrinterOutputFactory drPrimary = getEntry(imageType);
        if (drPrimary != null) {
            final ChannelDescriptor channel = drSecondary.getChannel();
            int type = ImplementationFacade.common(image, imageType);
            try {
                final ExternalFileReference document = drPrimary.createDocumentFromPath(image, item);
                // Prefers a reader over the job's sink when the factory is applicable. If it is
                // not, it falls back to the job's mapper when the factory supports the channel,
                // and it creates no reader when neither holds.
                if (isApplicable(drPrimary, channel, item, type)) {
                    drTertiary.mediaSize = document.createReader(drSecondary.openSink(listener), item);
                } else if (drPrimary.supports(channel)) {
                    drTertiary.mediaSize = document.createReader(drSecondary.createMapper(listener), item);
                }
            } catch (Throwable error) {
                Logger2.logException(error);

            }
            if (drTertiary.mediaSize != null) {
                drTertiary.copies = 3;
            }
        } else {
            // With no factory registered for imageType, copies is set to 10 and mediaSize stays
            // unset.
            drTertiary.copies = 10;
        }
        return drTertiary;
    }

    /**
     * Returns true when either the factory or the job is missing; otherwise the factory decides
     * for the job's channel and type.
     */
    public boolean checkAccess(final int instance, PrintJob drSecondary, int type) {
        boolean ret = true;
        PrinterOutputFactory drPrimary = getEntry(instance);
        if (drPrimary != null && drSecondary != null) {
            ret = drPrimary.supportsType(drSecondary.getChannel(), type);
        }
        return ret;
    }

    public Enableable lookupValue(String image, RenderFactory result, PrintItem item, int imageType) {
        PrinterOutputFactory drPrimary = getEntry(imageType);
        Enableable reader = null;
        if (drPrimary != null) {
            try {
                final ExternalFileReference document = drPrimary.createDocumentFromPath(image, item);
                reader = document.createReader(result,item);
            } catch (Throwable error) {
                Logger2.logException(error);
            }
        }
        return reader;
    }

    public PrinterOutputFactory getEntry(final int instance) {
        final PrinterOutputFactory drPrimary;
        if (instance <= entries.length - 1 && instance >= 0) {
            drPrimary = entries[instance];
        } else {
            drPrimary = null;
        }
        return drPrimary;
    }

    /**
     * True both when no factory is registered for the index and when the factory reports
     * hasImplClass.
     */
    public boolean isDisabled(int instance) {
        final PrinterOutputFactory drPrimary = getEntry(instance);
        return drPrimary == null || drPrimary.hasImplClass();
    }

    /**
     * Factories built with an explicit number use types 0, 1, 2, 3, 4, 8, 9, 10, 11, 12, 13, 16,
     * 30, 31 and 33. The remaining factories supply their own types, so registration order decides
     * which one wins if two of them coincide.
     */
    public void registerDefaults() {

        register(new PrinterOutputFactory (0, OfficePrintThread.class));
        register(new PrinterOutputFactory (4, OfficeXPrintWorker.class));

        register(new PrinterOutputFactory(10, OfficePrintThread.class));
        register(new PrinterOutputFactory(11, OfficeXPrintWorker.class));

        register(new PrinterOutputFactory (12, OfficePrintThread.class));
        register(new PrinterOutputFactory (13, OfficeXPrintWorker.class));

        register(new PrinterOutputFactory (1, StringElement.class));


        register(new CMapReader(2));
        register(new CMapReader(3));

        register(new CMapReader(8));
        register(new CMapReader(9));
        register(new CMapReader(16));

        register(new XmlFileParser());

        register(new FileDocumentReader());


        register(new EmailTemplate());

        register(new FontFileHandler());

        register(new PrinterOutputFactory (30, RasterPrintThread.class));
        register(new SkiaStreamConverter(31));



        register (new CMapReader (33));

        register(new ProcessingFilter());

        register(new PrinterTestTemplate());

    }
}
