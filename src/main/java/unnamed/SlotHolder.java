package unnamed;

/**
 * Holds up to thirteen element references, each null until assigned.
 */
public class SlotHolder {
	XmlPartElement slotG = null;
	XmlPartElement slotH = null;
	XmlPartElement slotI = null;
	XmlPartElement slotJ = null;
	XmlPartElement slotK = null;
	XmlPartElement slotL = null;
	XmlPartElement slotM = null;
	XmlPartElement slotN = null;
	XmlPartElement slotO = null;
	XmlPartElement slotP = null;
	XmlPartElement slotQ = null;
	XmlPartElement slotR = null;
	XmlPartElement slotS = null;
}
