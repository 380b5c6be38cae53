/*
 * XML element node whose attachChild keeps namespace 24, tag 1868 children in the jobs list and
 * passes every other child to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects FallbackElement49 children in document order.
 */
public class JobListNode extends XmlElement3 {
    public List jobs;

    public JobListNode(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        namespaceSwitch : switch (namespace) {
            case 24: {
                switch (tag) {
                    case 1868: {
                        this.addJob((FallbackElement49)el);
                        return;
                    }
                    default: {
                        break namespaceSwitch;
                    }
                }
            }
        }
        super.attachChild(namespace, tag, el);
    }

    public void addJob(FallbackElement49 job) {
        // The list is created on the first job, so jobs stays null when none arrive, and readers
        // must check for null.
        if (this.jobs == null) {
            this.jobs = new ArrayList();
        }
        this.jobs.add(job);
    }
}
