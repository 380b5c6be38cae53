/*
 * Passes the events of a print job stream on to every listener added: job started and ended,
 * page started and ended, progress, and the stream closed or aborted.
 */
package unnamed;

import java.util.Vector;

class JobListener {
    private final Vector<StateListener2> listeners = new Vector<StateListener2>();

    final void addListener(StateListener2 listener) {
        listeners.add(listener);
    }

    final void jobStarted() {
        for (StateListener2 l : listeners) l.onStart();
    }

    final void pageStarted(int page) {
        for (StateListener2 l : listeners) l.onSelect(page);
    }

    final void pageEnded() {
        for (StateListener2 l : listeners) l.onPause();
    }

    final void write(Range progress) {
        for (StateListener2 l : listeners) l.onAttach(progress);
    }

    final void jobEnded() {
        for (StateListener2 l : listeners) l.onFinish();
    }

    final void aborted() {
        for (StateListener2 l : listeners) l.onReset();
    }

    final void closed() {
        for (StateListener2 l : listeners) l.onClose();
    }
}
