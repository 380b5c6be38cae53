/*
 * Keeps one RunProperties2 child as its target and passes every other child to the base class.
 */
package unnamed;

public class TargetElement3 extends XmlElement3 {
    

    public RunProperties2 target;
    

    public TargetElement3(int firstId, int secondId) {
    
        super(firstId, secondId);
    
    }

    @Override
    public void attachChild(int firstId, int secondId, ChildElement3 child) {
    
        // Only id 0 with type 1510 is captured; a later matching child replaces the earlier
        // target.
        if (firstId == 0) {
            switch(secondId) {
                case 1510: setTarget( (RunProperties2) child ); return;
            }
        }
        super.attachChild(firstId, secondId, child);
    }

    public void setTarget(RunProperties2 value) {
        this.target = value;
    }

}
