/*
 * Holds a FormDataTag payload: attachChild stores a child arriving at depth 35 with id 1882 as the
 * payload and passes every other child to IdNumberElement's attachChild.
 */
package unnamed;

public class PayloadElement extends IdNumberElement {

public FormDataTag payload;

public PayloadElement(  int inDepth,int id) {
super(inDepth,id);
}

@Override
public void attachChild(int inDepth, int id, ChildElement3 Value) {
switch (inDepth) {
    case 35:
        switch (id) {
            case 1882:
                this.setPayload((FormDataTag)Value);
                return;
        }
}
super.attachChild(inDepth,id,Value);
}

public void setPayload(FormDataTag Value)
{
	this.payload = Value;
}

}
