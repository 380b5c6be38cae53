/*
 * Turns address parse trees into address objects. parseAddress and parseAddressItem look at the
 * first child of a node and dispatch on it: an addr-spec is flattened into a local part and a
 * domain, a mailbox may carry a leading group, and a phrase is followed either by a list or by a
 * mailbox whose display name it becomes. Every branch walks child nodes with an IndexedIterator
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
    public Address parseAddress(AddressElement addr,
                                        ContentDecoder decoder)
        throws XmlParseException2
    {
        Address result = null;
        
        IndexedIterator itor = new IndexedIterator(addr);
        // The first child decides the form; any type other than the three below throws
        // XmlParseException2.
        ElementItem o = itor.next();

        if (o instanceof IndexedElement)
        {
            result = parseAddressSpec((IndexedElement) o);
        }
        else if (o instanceof MailboxElement)
        {
            result = parseMailbox((MailboxElement) o);
        }
        else if (o instanceof SizedRecord2)
        {
            // A leading phrase is flattened with leftToRight false, and the child after it then
            // chooses between a named list and a display-named mailbox.
            String orig = flattenRange((SizedRecord2)o,false);

            o = itor.next();
            if (o instanceof IntElement)
            {
                // The phrase goes to NamedItemList2 as flattened, while in the mailbox branch
                // below it passes through EncodedWordDecoder first.
                result = new NamedItemList2(orig, parseList((IntElement) o, decoder));
            }
            else if (o instanceof MailboxElement)
            {
                String decoded;
                try
                {
                    decoded = EncodedWordDecoder.decode(orig, decoder);
                }
                catch(IllegalArgumentException iae)
                {
                    // A decoding failure is rethrown as XmlParseException2 with the same message, so
                    // callers only need to handle one exception type.
                    throw new XmlParseException2(iae.getMessage());
                }

                MailAddress e = parseMailbox((MailboxElement) o);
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
    public ParsedAddressList parseAddressList(AddressListElement addrList,
                                                   ContentDecoder decoder)
        throws XmlParseException2
    {
        List aigList = new ArrayList();
        // Addresses are parsed in child order, and the first failure aborts the whole list; an
        // empty list gives an empty ParsedAddressList.
        for (int i=0; i < addrList.getChildCount(); i++)
        {
            AddressElement s = (AddressElement) addrList.getChild(i);
            aigList.add(parseAddress(s,decoder));
        }
        return (new ParsedAddressList(aigList, true));
    }


    /**
     Parses a mailbox: an optional group followed by an addr-spec.
    */
    private MailAddress parseMailbox(MailboxElement mailbox)
        throws XmlParseException2
    {
        MailAddress result = null;
        IndexedIterator itor = new IndexedIterator(mailbox);

        AddressList group = null;
        
        ElementItem o = itor.next();
        // A group node is optional. When present it is consumed and the addr-spec must follow it;
        // when absent, the first child must already be the addr-spec.
        if (o instanceof CountedItem)
        {
            group = parseGroup((CountedItem)o);
            o = itor.next();
        }
        else
        {
            if (!(o instanceof IndexedElement))
            {
                throw new XmlParseException2();
            }
        }

        if (o instanceof IndexedElement)
        {
            result = parseNamedAddress(group, (IndexedElement)o); 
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
                                               IndexedElement addrSpec)
    {

        IndexedIterator addrSpecItor = new IndexedIterator(addrSpec);

        String localPart;
        String arbDomain;

        // The addr-spec must start with a LocalPartItem followed by an AtomItem. Other types fail
        // the cast with ClassCastException rather than XmlParseException2.
        localPart = flattenRange((LocalPartItem)addrSpecItor.next(), true);

        arbDomain = flattenRange((AtomItem)addrSpecItor.next(),true);
        
        return (new MailAddress(group, localPart, arbDomain));
    }

    
    /**
     Builds an address from an addr-spec without a group.
     */
    private MailAddress parseAddressSpec(IndexedElement addrSpec)
    {
        return (parseNamedAddress(null,addrSpec));
    }

    /**
     Parses a list of address items.
    */
    private ItemList3 parseList(IntElement list, 
                                          ContentDecoder decoder)
        throws XmlParseException2
    {
        List encStr = new ArrayList();

        IndexedIterator lItor = new IndexedIterator(list);

        // Every child must be an AddressNode; an empty node yields an empty ItemList3.
        while (lItor.hasNext())
        {
            ElementItem o = lItor.next();
            if (!(o instanceof AddressNode))
            {
                throw new XmlParseException2();
            }
            encStr.add(parseAddressItem((AddressNode)o, decoder));
        }
        return (new ItemList3(encStr,true));
    }

    /**
     Parses a group node into an AddressList.
    */
    private AddressList parseGroup(CountedItem group)
        throws XmlParseException2
    {

        // The list is presized to the child count. Each child must be an AtomItem, which is
        // flattened left to right into one string.
        List list = new ArrayList(group.getChildCount());

        IndexedIterator gItor = new IndexedIterator(group);
        ElementItem o = null;
        
        while (gItor.hasNext())
        {
            o = gItor.next();
            if (o instanceof AtomItem)
            {
                list.add(flattenRange((AtomItem)o,true));
            }
            else
            {
                throw new XmlParseException2();
            }
        }
        return new AddressList(list, true);
    }

    private MailAddress parseAngleAddress(AngleAddressElement angleAddr,
                                                   ContentDecoder decoder)
        throws XmlParseException2
    {
        IndexedIterator itor    = new IndexedIterator(angleAddr);
        ElementItem o           = itor.next();
        if (!(o instanceof SizedRecord2))
        {
            throw new XmlParseException2();
        }
        String phrase = flattenRange((SizedRecord2)o, false);
        o = itor.next();
        if (!(o instanceof MailboxElement))
        {
            throw new XmlParseException2();
        }

        // Decoding happens only after both child types are checked, so a malformed structure is
        // reported before any decode error.
        try
        {
            phrase = EncodedWordDecoder.decode(phrase, decoder);
        }
        catch (IllegalArgumentException iae)
        {
            throw new XmlParseException2(iae.getMessage());
        }
        MailAddress mailbox = parseMailbox((MailboxElement) o);

        return new MailAddress(phrase,
                                    mailbox.getGroup(),
                                    mailbox.getLocalPart(),
                                    mailbox.getDomain());
    }

    /**
     Parses an address item: an addr-spec, a mailbox or an angle address.
    */
    public MailAddress parseAddressItem(AddressNode addrItem,
                                                ContentDecoder decoder)
        throws XmlParseException2
    {
        IndexedIterator itor     = new IndexedIterator(addrItem);
        MailAddress result       = null;
        ElementItem element      = itor.next();

        // Same dispatch as parseAddress, except that a phrase must come wrapped in an
        // AngleAddressElement and a list form is not accepted.
        if (element instanceof IndexedElement)
        {
            result = parseAddressSpec((IndexedElement) element);
        }
        else if (element instanceof MailboxElement)
        {
            result = parseMailbox((MailboxElement) element);
        }
        else if (element instanceof AngleAddressElement)
        {
            result = parseAngleAddress((AngleAddressElement)element,decoder);
        }
        else
        {
            throw new XmlParseException2();
        }
        return (result);
    }

    private void appendReversed(StringBuilder dsb,
                                              TreeItem current)
    {
        // The recursion through previous runs before the append, so the chain ending at current is
        // written oldest first. For a chain a, b, c with current c, the output gains "abc", and
        // the recursion depth equals the chain length.
        if (current != null)
        {
            appendReversed(dsb, current.previous);
            dsb.append(current.value);
        }
    }

    private String flattenRange(ElementList domain,
                                                 boolean leftToRight)
    {
        // Follows next links from startBorder to endBorder, appending each value, then appends
        // endBorder itself; when start equals end, only that one value is written. endBorder must
        // be reachable through next, or the walk fails.
        TreeItem current   = domain.startBorder;
        TreeItem finish = domain.endBorder;
        StringBuilder dsb = new StringBuilder();
        
        while(current != finish)
        {
            dsb.append(current.value);
            current = current.next;
            if (!leftToRight)
            {
                // also append the chain of items preceding the next one
                appendReversed(dsb,current.previous);
            }
        }
        dsb.append(finish.value);
        return (dsb.toString());
    }

}
