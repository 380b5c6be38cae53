/*
 * Gathers children with codes 24 and 0x074C into the jobs list, creating the list on the first one
 * so it stays null if none arrive; other code pairs go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class JobListBlock extends ElementBase {

    public List jobs;

    public JobListBlock(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement) {
        if (namespaceId == 24) {
            switch (nameId) {
                case 0x074C:
                    addJob((FallbackElement49) childElement);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(namespaceId, nameId, childElement);
    }


    public void addJob(FallbackElement49 job) {
        if (jobs == null)
            jobs = new ArrayList();
        jobs.add(job);
    }

}
