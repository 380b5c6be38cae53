/*
 * Collects child elements, each keyed by a numeric base and code pair, into a list that is created
 * on first use. createChild supplies a specialised element object for a few pairs, and attach
 * takes a finished element for a pair. Pairs listed under base 16 or 35 in attach are stored in
 * items through addItem. Every other pair, and creation of pairs without a special type here, is
 * passed to ContainerElement7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordBlock extends ContainerElement7 {

    /**
     * Stays null until the first addItem call, so code reading it must handle null when nothing
     * was attached; entries are ElementBase objects in arrival order.
     */
    public List items;

    public RecordBlock(int base, int code) {
        super(base, code);
    }

    @Override
    public void attach(int base, int code, ChildElement3 elem) {
        if (base == 16) {
            switch (code) {
                case 193:
                case 307:
                case 369:
                case 379:
                case 614:
                case 808:
                case 836:
                case 914:
                case 945:
                case 1113:
                case 1115:
                case 1175:
                case 1256:
                case 1321:
                case 1322:
                case 1410:
                case 1501:
                case 1516:
                case 1604:
                case 1606:
                case 1608:
                case 1610:
                    addItem((ElementBase)elem);
                    return;
            }
        }
        if (base == 35) {
            switch (code) {
                case 315:
                case 364:
                case 365:
                case 532:
                case 533:
                case 598:
                case 599:
                case 600:
                case 601:
                case 602:
                case 603:
                case 604:
                case 605:
                case 606:
                case 663:
                case 681:
                case 1043:
                case 1237:
                case 1238:
                case 1239:
                case 1240:
                case 1241:
                case 1242:
                case 1398:
                case 1399:
                case 1472:
                case 1501:
                case 1639:
                case 1736:
                    addItem((ElementBase) elem);
                    return;
            }
        }
        super.attach(base, code, elem);
    }

    @Override
    public ChildElement3 createChild(int base, int code) {
        if (base == 16) {
            switch (code) {
                case 1321:
                    return new ChildElementContainer(base, code);
                case 1501:
                    return new ElementGroup3(base, code);
            }
        }
        if (base == 35) {
            switch (code) {
                case 598:
                    return new DocumentElement(base, code);
                case 1639:
                    return new FormulaRecord2(base, code);
            }
        }
        return super.createChild(base, code);
    }

    /**
     * Appends without checking for duplicates or null, so the same element attached twice appears
     * twice.
     */
    public void addItem(ElementBase item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
}
