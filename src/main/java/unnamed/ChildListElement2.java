/*
 * Both creates and collects CommandRecord children for code pair 28/659. createChild builds the
 * record when the parser asks for one, and handleChild later appends it to a list that is created
 * on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListElement2 extends ElementBase {
	public List children;
	public ChildListElement2(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		switch (a1){
			case 28:
				switch (a2){
					case 659: addChild((CommandRecord)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void addChild(CommandRecord child) {
		if (children == null)
			children = new ArrayList();
		children.add(child);
	}
	@Override
	public ChildElement3 createChild(int a1, int a2){
		switch (a1){
			case 28:
				switch (a2){
					case 659: return new CommandRecord(a1, a2);
				}
				break;
		}
		// Every other code pair is created by ElementBase.
		return super.createChild(a1, a2);
	}
}
