/*
 * Turns address parse trees into address objects. parseAddress and parseAddressItem look at the
 * first child of a node and dispatch on it: an addr-spec is flattened into a local part and a
 * domain, a mailbox may carry a leading group, and a phrase is followed either by a list or by a
 * mailbox whose display name it becomes. Every branch walks child nodes with a ChildIterator
 * and throws XmlParseException2 on an unexpected node type. Every branch ends in flattenRange, which
 * joins the token values between a node's start and end borders. The single shared instance keeps
 * no state between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
  Singleton class that builds address objects from address parse trees.
 */
class MailboxParser
{

    /**
     The singleton instance of this class.
    */
    private static MailboxParser instance = new MailboxParser();

    /**
     Returns singleton instance of this class.
     */
    public static MailboxParser getInstance()
    {
        return instance;
    }

    /**
     Parses an 'address' node.
     */
    public Address parseAddress(IndexedTreeNode addr,
                                        Capability decoder)
        throws XmlParseException2
    {
        Address result = null;
        
        ChildIterator itor = new ChildIterator(addr);
        // The first child decides the form; any type other than the three below throws
        // XmlParseException2.
        TreeListener o = itor.next();

        if (o instanceof CellElement4)
        {
            result = parseAddressSpec((CellElement4) o);
        }
        else if (o instanceof NumericElement)
        {
            result = parseMailbox((NumericElement) o);
        }
        else if (o instanceof CountedBase)
        {
            // A leading phrase is flattened with leftToRight false, and the child after it then
            // chooses between a named list and a display-named mailbox.
            String orig = flattenRange((CountedBase)o,false);

            o = itor.next();
            if (o instanceof MailboxListNode)
            {
                // The phrase goes to NamedItemList2 as flattened, while in the mailbox branch
                // below it passes through ValueDecoder first.
                result = new NamedItemList2(orig, parseList((MailboxListNode) o, decoder));
            }
            else if (o instanceof NumericElement)
            {
                String decoded;
                try
                {
                    decoded = ValueDecoder.decode(orig, decoder);
                }
                catch(IllegalArgumentException iae)
                {
                    // A decoding failure is rethrown as XmlParseException2 with the same message, so
                    // callers only need to handle one exception type.
                    throw new XmlParseException2(iae.getMessage());
                }

                MailAddress e = parseMailbox((NumericElement) o);
                // Group, local part and domain come from the parsed mailbox; only the display name
                // is taken from the phrase.
                result = new MailAddress(decoded,
                                              e.getGroup(),
                                              e.getLocalPart(),
                                              e.getDomain());
            }
            else
            {
                throw new XmlParseException2();
            }
        }
        else
        {
            throw new XmlParseException2();
        }
        return result;
    }

    /**
     Parses every address of an address list.
    */
    public BudList parseAddressList(SimpleNode addrList,
                                                   Capability decoder)
        throws XmlParseException2
    {
        List aigList = new ArrayList();
        // Addresses are parsed in child order, and the first failure aborts the whole list; an
        // empty list gives an empty BudList.
        for (int i=0; i < addrList.getChildCount(); i++)
        {
            IndexedTreeNode s = (IndexedTreeNode) addrList.getChild(i);
            aigList.add(parseAddress(s,decoder));
        }
        return (new BudList(aigList, true));
    }


    /**
     Parses a mailbox: an optional group followed by an addr-spec.
    */
    private MailAddress parseMailbox(NumericElement mailbox)
        throws XmlParseException2
    {
        MailAddress result = null;
        ChildIterator itor = new ChildIterator(mailbox);

        AddressList group = null;
        
        TreeListener o = itor.next();
        // A group node is optional. When present it is consumed and the addr-spec must follow it;
        // when absent, the first child must already be the addr-spec.
        if (o instanceof GroupListNode)
        {
            group = parseGroup((GroupListNode)o);
            o = itor.next();
        }
        else
        {
            if (!(o instanceof CellElement4))
            {
                throw new XmlParseException2();
            }
        }

        if (o instanceof CellElement4)
        {
            result = parseNamedAddress(group, (CellElement4)o); 
        }
        else
        {
            throw new XmlParseException2();
        }
        
        return (result);
    }

    /**
     Builds an address from a group and an addr-spec.
    */
    private MailAddress parseNamedAddress(AddressList group,
                                               CellElement4 addrSpec)
    {

        ChildIterator addrSpecItor = new ChildIterator(addrSpec);

        String localPart;
        String arbDomain;

        // The addr-spec must start with a LocalPartNode followed by a SizedElement2. Other types
        // fail the cast with ClassCastException rather than XmlParseException2.
        localPart = flattenRange((LocalPartNode)addrSpecItor.next(), true);

        arbDomain = flattenRange((SizedElement2)addrSpecItor.next(),true);
        
        return (new MailAddress(group, localPart, arbDomain));
    }

    
    /**
     Builds an address from an addr-spec without a group.
     */
    private MailAddress parseAddressSpec(CellElement4 addrSpec)
    {
        return (parseNamedAddress(null,addrSpec));
    }

    /**
     Parses a list of address items.
    */
    private ItemList3 parseList(MailboxListNode list, 
                                          Capability decoder)
        throws XmlParseException2
    {
        List encStr = new ArrayList();

        ChildIterator lItor = new ChildIterator(list);

        // Every child must be a SizedElement3; an empty node yields an empty ItemList3.
        while (lItor.hasNext())
        {
            TreeListener o = lItor.next();
            if (!(o instanceof SizedElement3))
            {
                throw new XmlParseException2();
            }
            encStr.add(parseAddressItem((SizedElement3)o, decoder));
        }
        return (new ItemList3(encStr,true));
    }

    /**
     Parses a group node into an AddressList.
    */
    private AddressList parseGroup(GroupListNode group)
        throws XmlParseException2
    {

        // The list is presized to the child count. Each child must be a SizedElement2, which is
        // flattened left to right into one string.
        List list = new ArrayList(group.getChildCount());

        ChildIterator gItor = new ChildIterator(group);
        TreeListener o = null;
        
        while (gItor.hasNext())
        {
            o = gItor.next();
            if (o instanceof SizedElement2)
            {
                list.add(flattenRange((SizedElement2)o,true));
            }
            else
            {
                throw new XmlParseException2();
            }
        }
        return new AddressList(list, true);
    }

    private MailAddress parseAngleAddress(DomainEntryNode angleAddr,
                                                   Capability decoder)
        throws XmlParseException2
    {
        ChildIterator itor    = new ChildIterator(angleAddr);
        TreeListener o           = itor.next();
        if (!(o instanceof CountedBase))
        {
            throw new XmlParseException2();
        }
        String phrase = flattenRange((CountedBase)o, false);
        o = itor.next();
        if (!(o instanceof NumericElement))
        {
            throw new XmlParseException2();
        }

        // Decoding happens only after both child types are checked, so a malformed structure is
        // reported before any decode error.
        try
        {
            phrase = ValueDecoder.decode(phrase, decoder);
        }
        catch (IllegalArgumentException iae)
        {
            throw new XmlParseException2(iae.getMessage());
        }
        MailAddress mailbox = parseMailbox((NumericElement) o);

        return new MailAddress(phrase,
                                    mailbox.getGroup(),
                                    mailbox.getLocalPart(),
                                    mailbox.getDomain());
    }

    /**
     Parses an address item: an addr-spec, a mailbox or an angle address.
    */
    public MailAddress parseAddressItem(SizedElement3 addrItem,
                                                Capability decoder)
        throws XmlParseException2
    {
        ChildIterator itor     = new ChildIterator(addrItem);
        MailAddress result       = null;
        TreeListener element      = itor.next();

        // Same dispatch as parseAddress, except that a phrase must come wrapped in an
        // AngleAddressElement and a list form is not accepted.
        if (element instanceof CellElement4)
        {
            result = parseAddressSpec((CellElement4) element);
        }
        else if (element instanceof NumericElement)
        {
            result = parseMailbox((NumericElement) element);
        }
        else if (element instanceof DomainEntryNode)
        {
            result = parseAngleAddress((DomainEntryNode)element,decoder);
        }
        else
        {
            throw new XmlParseException2();
        }
        return (result);
    }

    private void appendReversed(StringBuilder dsb,
                                              TreeNode2 current)
    {
        // The recursion through rightChild runs before the append, so the chain ending at current
        // is written oldest first. For a chain a, b, c with current c, the output gains "abc", and
        // the recursion depth equals the chain length.
        if (current != null)
        {
            appendReversed(dsb, current.rightChild);
            dsb.append(current.label);
        }
    }

    private String flattenRange(SimpleNode domain,
                                                 boolean leftToRight)
    {
        // Follows leftChild links from firstBorder to secondBorder, appending each label, then
        // appends secondBorder itself; when start equals end, only that one label is written.
        // secondBorder must be reachable through leftChild, or the walk fails.
        TreeNode2 current   = domain.firstBorder;
        TreeNode2 finish = domain.secondBorder;
        StringBuilder dsb = new StringBuilder();
        
        while(current != finish)
        {
            dsb.append(current.label);
            current = current.leftChild;
            if (!leftToRight)
            {
                // also append the chain of items preceding the next one
                appendReversed(dsb,current.rightChild);
            }
        }
        dsb.append(finish.label);
        return (dsb.toString());
    }

}
