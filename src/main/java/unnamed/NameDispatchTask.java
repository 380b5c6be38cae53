/*
 * Looks up a document and a name from the FileLocator, both with arguments 4000 and 3. It then
 * dispatches the document's name and then the found name to the same listener, skipping any lookup
 * that returned null; both lookups finish before either dispatch.
 */
package unnamed;

class NameDispatchTask implements Runnable {
    final BrowserHelper sink;
    final FileLocator source;
    final EventArg listener;
    
    NameDispatchTask(BrowserHelper sink, FileLocator source, EventArg listener) {
        this.sink = sink;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        NamedItem doc = source.findDocument(4000L, 3);
        String proto = source.findName(4000L, 3);
        if (doc != null) {
            sink.dispatch(doc.getName(), listener);
        }
        
        if (proto != null) {
            sink.dispatch(proto, listener);
        }
    }
}
