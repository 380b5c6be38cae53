/*
 * Collects the child elements of one XML element into typed fields, one per role: the operation
 * list, a body, and header and policy slots for input, output, fault and reserved. The parser
 * delivers each finished child through setChild, which picks the field from the channel and what
 * codes and casts the child to that field's type. Nothing is read from attributes. Any slot
 * without a matching child stays null.
 */
package unnamed;

public class ServiceOperationElement
    extends ElementBase
{
    
    public ServiceOperationElement(int token, int lastToken)
    {
        super(token, lastToken);
    }
    
    public ChildList operation;
    public ValueElement8 body;
    /**
     * The four header fields share the DoubleValueElement type and differ only in the code that
     * fills them.
     */
    public DoubleValueElement inputHeader;
    public DoubleValueElement outputHeader;
    public DoubleValueElement faultHeader;
    public DoubleValueElement reservedHeader;
    /**
     * Likewise, the four policy fields are all ValueElement25 and are told apart only by their
     * codes.
     */
    public ValueElement25 inputPolicy;
    public ValueElement25 outputPolicy;
    public ValueElement25 faultPolicy;
    public ValueElement25 reservedPolicy;
    
    /**
     * Only channel 1 is recognised. Within it each code maps to exactly one setter: 824 to
     * operation and 1098 to body. Codes 966, 2044, 2085 and 2093 go to the input, output, fault
     * and reserved headers, and 968, 2047, 2086 and 2094 go to the input, output, fault and
     * reserved policies.
     */
    public void attachChild(int channel, int what, ChildElement3 child)
    {
        switch (channel)
        {
            case 1:
                switch (what)
                {
                    // The cast follows from the code alone, so a child of another class delivered
                    // with this code would throw ClassCastException here.
                    case 824:
                        setOperation((ChildList)child);
                        return;
                        
                    case 968:
                        setInputPolicy((ValueElement25)child);
                        return;
                        
                    case 2086:
                        setFaultPolicy((ValueElement25)child);
                        return;
                        
                    case 966:
                        setInputHeader((DoubleValueElement)child);
                        return;
                        
                    case 1098:
                        setBody((ValueElement8)child);
                        return;
                        
                    case 2085:
                        setFaultHeader((DoubleValueElement)child);
                        return;
                        
                    case 2047:
                        setOutputPolicy((ValueElement25)child);
                        return;
                        
                    case 2093:
                        setReservedHeader((DoubleValueElement)child);
                        return;
                        
                    case 2094:
                        setReservedPolicy((ValueElement25)child);
                        return;
                        
                    case 2044:
                        setOutputHeader((DoubleValueElement)child);
                        return;
                        
                }
                // Channel 1 with an unlisted code breaks out to the superclass call instead of
                // returning, the same as any other channel.
                break;
        }
        // Every child not claimed above goes to ElementBase.
        super.attachChild(channel, what, child);
    }
    
    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildList }
     *     
     */
    public void setOperation(ChildList value) {
        // The setters only assign, so a later child with the same code replaces the earlier one
        // and only the last is kept.
        this.operation = value;
    }
    
    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueElement8 }
     *     
     */
    public void setBody(ValueElement8 value) {
        this.body = value;
    }
    
    /**
     * Sets the value of the inputPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueElement25 }
     *     
     */
    public void setInputPolicy(ValueElement25 value) {
        this.inputPolicy = value;
    }
    
    /**
     * Sets the value of the outputPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueElement25 }
     *     
     */
    public void setOutputPolicy(ValueElement25 value) {
        this.outputPolicy = value;
    }
    
    /**
     * Sets the value of the faultPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueElement25 }
     *     
     */
    public void setFaultPolicy(ValueElement25 value) {
        this.faultPolicy = value;
    }
    
    /**
     * Sets the value of the reservedPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueElement25 }
     *     
     */
    public void setReservedPolicy(ValueElement25 value) {
        this.reservedPolicy = value;
    }
    
    /**
     * Sets the value of the inputHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link DoubleValueElement }
     *     
     */
    public void setInputHeader(DoubleValueElement value) {
        this.inputHeader = value;
    }
    
    /**
     * Sets the value of the outputHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link DoubleValueElement }
     *     
     */
    public void setOutputHeader(DoubleValueElement value) {
        this.outputHeader = value;
    }
    
    /**
     * Sets the value of the faultHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link DoubleValueElement }
     *     
     */
    public void setFaultHeader(DoubleValueElement value) {
        this.faultHeader = value;
    }
    
    /**
     * Sets the value of the reservedHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link DoubleValueElement }
     *     
     */
    public void setReservedHeader(DoubleValueElement value) {
        this.reservedHeader = value;
    }

}
