/*
 * Builds address objects from a parsed address syntax tree. parseMailboxes hands each child of a
 * sequence node to parseAddressEntry, which looks only at the entry's first child. That child is
 * either a name/address pair, an address-spec node, or a display name followed by a mailbox list
 * (giving a NamedSetValue) or an address spec. Token text is rebuilt by joinLocalParts, and domain
 * and display-name text are passed through ValueDecoder with the caller's Capability rules. Node
 * types checked with instanceof raise ParseFailureException when they don't match, and one shared
 * instance is exposed through getInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds address objects from a parsed address syntax tree; unexpected node types raise
 * ParseFailureException.
 */
class AddressListParser
{
	/**
	 * Every child must be a SizedElement2, whose text is joined with comments dropped. An empty
	 * group list yields an empty AtStringList.
	 */
	private AtStringList parseGroupList(GroupListNode groupList) throws ParseFailureException
	{
		// Presized to the child count, since each child adds exactly one entry or the method
		// throws.
		List entries = new ArrayList(groupList.getChildCount());
		for (ChildIterator tni = new ChildIterator(groupList); tni.hasNext();)
		{
			TreeListener child = tni.next();
			if (!(child instanceof SizedElement2))
			{
				throw new ParseFailureException();
			}
			entries.add(joinLocalParts((SizedElement2)child, true));
		}

		return new AtStringList(entries, true);
	}

	/**
	 * Each child must be a SizedElement3 and is parsed through parseAddress with the same rules,
	 * so the nested addresses keep the input order.
	 */
	private ItemList3 parseMailboxList(MailboxListNode mailboxList,
		Capability rules) throws ParseFailureException
	{
		List elements = new ArrayList();
		for (ChildIterator tni = new ChildIterator(mailboxList); tni.hasNext();)
		{
			TreeListener child = tni.next();
			if (!(child instanceof SizedElement3))
			{
				throw new ParseFailureException();
			}
			elements.add(parseAddress((SizedElement3)child, rules));
		}

		return new ItemList3(elements, true);
	}

	/**
	 * Walks the token chain from firstBorder along leftChild links until it reaches secondBorder,
	 * appending each label. secondBorder must be reachable this way, or the walk runs off the
	 * chain. For example, tokens "a" -> "." -> "b" with a first and b last give "a.b".
	 */
	private String joinLocalParts(SimpleNode portion, boolean skipComments)
	{
		TreeNode2 begin = portion.firstBorder;
		TreeNode2 last = portion.secondBorder;
		StringBuilder result = new StringBuilder();
		while (begin != last)
		{
			result.append(begin.label);
			begin = begin.leftChild;
			// Adds the comment chain of the token just reached, so each token's comments come
			// before its label. The first token's comments are never added.
			if (!skipComments) appendComments(result, begin.rightChild);
		}
		// The end token is appended outside the loop. When first and last are the same token, the
		// loop is skipped and only this label is returned.
		result.append(last.label);
		return result.toString();
	}

	/**
	 * The loop body returns on its first pass, so it runs once. It reads the first child as the
	 * display name and the second as the spec, both without comments. The casts are not checked
	 * with instanceof.
	 */
	private EmailAddress buildGroupMailbox(AtStringList group,
		CellElement4 nameAddressPair)
	{
		for (ChildIterator dollar = new ChildIterator(nameAddressPair);;)
		{
			String displayName = joinLocalParts((LocalPartNode) dollar.next(), true);
			String spec = joinLocalParts((SizedElement2) dollar.next(), true);
			return new EmailAddress(group, displayName, spec);
		}
	}

	/**
	 * An optional GroupListNode may come first, and a CellElement4 must follow. The group stays
	 * null when it is absent.
	 */
	private EmailAddress parseAddressSpec(NumericElement groupList) throws ParseFailureException
	{
		AtStringList group = null;
		ChildIterator iterator = new ChildIterator(groupList);
		TreeListener part = iterator.next();
		if (part instanceof GroupListNode)
		{
			group = parseGroupList((GroupListNode) part);
			part = iterator.next();
		} else if (!(part instanceof CellElement4))
		{
			throw new ParseFailureException();
		}
		// Checks the node after the group list; the branch above already covered the case with no
		// group.
		if (!(part instanceof CellElement4))
		{
			throw new ParseFailureException();
		}
		return buildGroupMailbox(group, (CellElement4) part);
	}

	/**
	 * A bare mailbox carries no group.
	 */
	private EmailAddress parseMailbox(CellElement4 nameAddressPair)
	{
		return buildGroupMailbox(null, nameAddressPair);
	}

	/**
	 * The first child is a CountedBase whose text keeps its comments and is decoded as the leading
	 * field. The second is a NumericElement parsed as an address spec. Both types are checked
	 * before any decoding.
	 */
	private EmailAddress parseDomainEntry(DomainEntryNode entry, Capability rules) throws ParseFailureException
	{
		ChildIterator iterator = new ChildIterator(entry);
		TreeListener domainPart = iterator.next();
		if (!(domainPart instanceof CountedBase))
		{
			throw new ParseFailureException();
		}
		String domain = joinLocalParts((CountedBase) domainPart, false);
		TreeListener user = iterator.next();
		if (!(user instanceof NumericElement))
		{
			throw new ParseFailureException();
		}
		try
		{
			domain = ValueDecoder.decode(domain, rules);
		} catch (IllegalArgumentException orig)
		{
			// The decoder's IllegalArgumentException is rethrown as ParseFailureException with the
			// same message, so callers catch one exception type.
			throw new ParseFailureException(orig.getMessage());
		}
		// The spec is parsed on its own, then copied into a new EmailAddress with the decoded text
		// in front.
		EmailAddress addressSpec = parseAddressSpec((NumericElement) user);
		return new EmailAddress(domain, addressSpec.getGroup(),
			addressSpec.getLocalPart(), addressSpec.getDomain());
	}

	/**
	 * Recurses to the end of the rightChild chain before appending, so the labels come out in
	 * reverse chain order. A chain c1 -> c2 appends c2 then c1. A null chain appends nothing.
	 */
	private void appendComments(StringBuilder b, TreeNode2 comments)
	{
		if (null == comments) return;
		appendComments(b, comments.rightChild);
		b.append(comments.label);
	}

	/**
	 * The instance is created eagerly at class load. The parsing methods shown keep their state in
	 * locals.
	 */
	public static AddressListParser getInstance()
	{
		return instance;
	}

	/**
	 * Reads the children by index and casts each to IndexedTreeNode without a check. The result
	 * keeps the input order, and an empty sequence gives an empty BudList.
	 */
	public BudList parseMailboxes(SimpleNode seq,
		Capability rules) throws ParseFailureException
	{
		List elements = new ArrayList();
		for (int px = 0; px < seq.getChildCount(); px++)
		{
			elements.add(parseAddressEntry((IndexedTreeNode) seq.getChild(px), rules));
		}
		return new BudList(elements, true);
	}

	/**
	 * Dispatches on the first child only. DomainEntryNode is accepted here but not in
	 * parseAddressEntry, and any other type throws.
	 */
	public EmailAddress parseAddress(SizedElement3 address,
		Capability rules) throws ParseFailureException
	{
		ChildIterator tni = new ChildIterator(address);
		TreeListener child = tni.next();
		EmailAddress result;
		if (child instanceof CellElement4)
		{
			result = parseMailbox((CellElement4) child);
		} else if (child instanceof NumericElement)
		{
			result = parseAddressSpec((NumericElement) child);
		} else
		{
			if (!(child instanceof DomainEntryNode))
			{
				throw new ParseFailureException();
			}

			result = parseDomainEntry((DomainEntryNode) child, rules);
		}
		return result;
	}

	/**
	 * Shares the first two branches with parseAddress. The third expects a CountedBase display
	 * name, then reads the next child to decide between a group of mailboxes and a single address
	 * spec.
	 */
	public Address parseAddressEntry(IndexedTreeNode entry,
		Capability rules) throws ParseFailureException
	{
		ChildIterator iterator = new ChildIterator(entry);
		TreeListener child = iterator.next();
		Address result;
		if (child instanceof CellElement4)
		{
			result = parseMailbox((CellElement4) child);
		} else if (child instanceof NumericElement)
		{
			result = parseAddressSpec((NumericElement) child);
		} else
		{
			if (!(child instanceof CountedBase))
			{
				throw new ParseFailureException();
			}
			String displayName = joinLocalParts((CountedBase) child, false);

			TreeListener gSpec = iterator.next();
			if (gSpec instanceof MailboxListNode)
			{
				// The display name is used undecoded in this branch, while the address-spec branch
				// below runs it through ValueDecoder.
				result = new NamedSetValue(displayName,
					parseMailboxList((MailboxListNode) gSpec, rules));
			} else
			{
				if (!(gSpec instanceof NumericElement))
				{
					throw new ParseFailureException();
				}
				try
				{
					displayName = ValueDecoder.decode(displayName, rules);
				} catch (IllegalArgumentException orig)
				{
					throw new ParseFailureException(orig.getMessage());
				}
				EmailAddress addressSpec = parseAddressSpec((NumericElement) gSpec);
				result = new EmailAddress(displayName, addressSpec.getGroup(),
					addressSpec.getLocalPart(), addressSpec.getDomain());
			}
		}
		return result;
	}

	private static AddressListParser instance = new AddressListParser();
}
