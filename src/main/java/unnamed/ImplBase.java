/*
 * The converter registry behind ImplProvider, on the older job API (Printer, JobCallback,
 * PrintJobApi): TypeRegistry2's converters by type id. A job's file goes to its converter as
 * ImplementationFacade hands it on; the started converter is the job's handle, which cancel
 * disables.
 */
package unnamed;

class ImplBase {
    private final TypeRegistry2 registry = new TypeRegistry2();

    static int getType(String s) {
        return TypeRegistry2.getType(s);
    }

    void init() {
        registry.registerDefaults();
    }

    JobResult createItem(String s, Printer printer, JobCallback callback, PrintJobApi job, int type) {
        // the job hears its output's progress when it listens to it, as PrintJob2 does
        StateListener2 listener = job instanceof StateListener2 ? (StateListener2) job : null;
        final PrintResult started = registry.evaluate(s, printer, new PrintItemAdapter(callback), listener, type);
        JobResult result = new JobResult();
        result.state = started.copies;
        if (started.mediaSize != null) {
            result.handle = new JobHandle() {
                @Override
                public void cancel(boolean abort) {
                    started.mediaSize.setEnabled(false);
                }
            };
        }
        return result;
    }

    void applyItem(String s, RenderFactory renderfactory, JobCallback callback, int type) {
        registry.lookupValue(s, renderfactory, new PrintItemAdapter(callback), type);
    }

    boolean isSupported(int type, Printer printer, int version) {
        return registry.checkAccess(type, printer, version);
    }

    DocumentConverter getHandle(int type) {
        PrinterOutputFactory factory = registry.getEntry(type);
        return factory instanceof DocumentConverter ? (DocumentConverter) factory : null;
    }

    boolean hasHandle(int type) {
        return getHandle(type) != null;
    }
}
