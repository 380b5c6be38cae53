/*
 * Builds a tree of element handlers from a SAX event stream. startElement maps the namespace URI
 * and local name to integer ids, asks the open parent (or OpcodeFactory for the root) for a child
 * handler, and pushes it on elementStack. endElement lets that handler finish, notifies matching
 * end listeners, pops it and passes it to its parent through dispatchChild. Listeners are
 * registered by namespace and element id, with -1 as a wildcard, and can read open elements
 * through getAncestor. Unmappable elements either abort the parse or, after enableFlushOnError,
 * are skipped along with all their content.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ElementBuilder extends DefaultHandler
{
	// constants

	// messages counted ahead of the features below
	private static final String[] unsupportedMessages =
	{
		"Word 2010 XML is not supported"
	};
	// crude feature usage count, based on encounters of namespace + element pairs
	private static final TextSpan features[] =
	{
		new TextSpan(16, 1321, "Math / Equations")
	};

	// main data
	private int skipDepth;								// how many levels deep we've gone into unrecognized elements.
	/**
	 * The top of the stack is the innermost open element, and its size is what getDepth reports.
	 */
	private Stack elementStack;								// stack of ElementData for the currently open elements
	private List endHandlers;							// list of HandlerRegistration called on element end
	private List startHandlers;							// list of HandlerRegistration called on element start
	/**
	 * Set only while parse runs, so that listeners can reach the part through getSource.
	 */
	private PackagePart source;
	protected DiagramDescriptor loggerFactory;				// supplies the loggers; a default one for the no-arg constructor


	/**
	 * The four loggers are fetched once in the one-argument constructor from loggerFactory, keyed
	 * by their level name.
	 */
	public TaggedLogger errorLog;
	public TaggedLogger fatalLog;
	public TaggedLogger infoLog;
	public TaggedLogger warnLog;
	// printing / debugging / tracking
	private boolean debug = false;												// debugging of attributes
	/**
	 * Index of the first features slot in featureCounts; it equals unsupportedMessages.length.
	 */
	private static int featureCountOffset;
	/**
	 * These fields are static and shared by every ElementBuilder. The first instance built with a
	 * logger factory registers the counter array with FeatureCounter, and later instances reuse
	 * it, so counts accumulate across parses.
	 */
	private static int featureCounts[] = null;
	private static String featureNames[] = null;
	/**
	 * When false, an unmappable element aborts the parse with an exception. When true, the element
	 * is logged as a warning and skipped.
	 */
	private boolean flushOnError = false;
	/**
	 * Created lazily by the first addTextHandler call.
	 */
	private ListenerBroadcaster textHandler;

	public ElementBuilder(DiagramDescriptor loggerFactory)
	{
		elementStack = new Stack();
		endHandlers = new ArrayList();
		startHandlers = new ArrayList();
		skipDepth = 0;
		flushOnError = false;

		this.loggerFactory = loggerFactory;

		// Get loggers
		errorLog = this.loggerFactory.getLogger(this, "Error");
		fatalLog = this.loggerFactory.getLogger(this, "Fatal");
		infoLog = this.loggerFactory.getLogger(this, "Info");
		warnLog = this.loggerFactory.getLogger(this, "Warn");

		source = null;

		// Only the first instance fills the static tables. Names are laid out as all
		// unsupportedMessages followed by all features, which gives featureCountOffset 1 with the
		// current tables.
		if (featureCounts == null)
		{
			featureNames = new String[features.length + unsupportedMessages.length];
			int counter = 0;
			for (int i = 0; i < unsupportedMessages.length; i++)
			{
				featureNames[counter++] = unsupportedMessages[i];

			}
			featureCountOffset = counter;
			for (int i = 0; i < features.length; i++)
			{
				featureNames[counter++] = features[i].text;
			}
			featureCounts = FeatureCounter.register(featureNames);
		}

	}																										// end of ElementBuilder
																																										// constructor

	public ElementBuilder()
	{
		// A default logger factory, whose loggers write nothing, gives the loggers and the static
		// feature tables that startElement, endElement and characters use.
		this(new DiagramDescriptor());
		debug = false;												// debugging of attributes
	}

	/**
	 * Removes every entry that target matches. The search restarts at the removed index because
	 * each remove shifts the later entries down by one.
	 */
	private void removeEndHandlers(HandlerRegistration target)
	{
		int handlerIndex = 0;
		do
		{
			handlerIndex = target.indexIn(endHandlers, handlerIndex);
			if (handlerIndex >= 0)
			{
				endHandlers.remove(handlerIndex);
			}
			else
			{
				break;
			}
		} while (true);
		return;
	}														// end of removeEndHandlers()

	/**
	 * Same loop as removeEndHandlers, applied to startHandlers.
	 */
	private void removeStartHandlers(HandlerRegistration target)
	{
		int handlerIndex = 0;
		do
		{
			handlerIndex = target.indexIn(startHandlers, handlerIndex);
			if (handlerIndex >= 0)
			{
				startHandlers.remove(handlerIndex);
			}
			else
			{
				break;
			}
		} while (true);
		return;
	}														// end of removeStartHandlers()

	/**
	 * Linear search for the first feature whose pair equals (namespace, element). Elements with no
	 * matching pair are not counted.
	 */
	private void countFeature(int namespace, int element)
	{
		for (int i = 0; i < features.length; i++)
		{
			if (features[i].start == namespace && features[i].end == element)
			{
				featureCounts[i + featureCountOffset]++;
				break;
			}
		}
	}																					// end of countFeature()

	/**
	 * levelsUp 0 is the innermost open element. With depth 3, levelsUp 1 gives stack index 1,
	 * while levelsUp 3 gives index -1, which is logged and answered with null. A negative levelsUp
	 * that points past the top is rejected the same way.
	 */
	public ElementData getAncestor(int levelsUp)
	{
		int actualIndex = (elementStack.size() - 1) - levelsUp;
		ElementData returnMe;
		if ((actualIndex < 0) || (actualIndex >= elementStack.size()))
		{
			errorLog.println("Invalid request for ancestor ( ancestor=" + actualIndex + ") to " +
					"SAXContentHandler.getAncestor()");
			returnMe = null;
		}
		else
		{
			returnMe = (ElementData) elementStack.get(actualIndex);
		}
		return returnMe;
	}														// end of getAncestor( )

	/**
	 * A -1 namespace and element act as wildcards in the match tests of startElement and
	 * endElement, so this listener hears every element.
	 */
	public void addHandler(ElementListener target)
	{
		addHandlerFor(target, -1, -1);
	}															// end of addHandler( target )

	public void addHandlerFor(ElementListener target, int namespace,
			int element)
	{
		// register target as the end and start handler for a namespace and element
		addEndHandler(target, namespace, element);
		addStartHandler(target, namespace, element);
	}															// end of addHandlerFor( target, namespace, elementID )

	/**
	 * All text listeners share one ListenerBroadcaster, registered once for every element with the
	 * stack depth at the time of the first call; later handlers are only appended to it.
	 */
	public void addTextHandler(ElementListener handler)
	{
		if (textHandler == null)
		{
			textHandler = new ListenerBroadcaster(loggerFactory, elementStack.size());
			addHandler(textHandler);
		}
		textHandler.addListener(handler);
	}

	public void addEndHandler(ElementListener target, int namespace, int element)
	{
		new HandlerRegistration(target, namespace, element).addTo(endHandlers);
	}														// end of addEndHandler( target, namespace, elementID )

	public void removeHandler(ElementListener handler)
	{
		removeHandlerFor(handler, -1, -1);
	}															// end of removeHandler( target )

	public void addStartHandler(ElementListener target, int namespace,
			int element)
	{
		new HandlerRegistration(target, namespace, element).addTo(startHandlers);
	}														// end of addStartHandler( target, namespace, elementID )

	/**
	 * Whether an entry matches is decided by HandlerRegistration.indexIn, and the same
	 * registration is removed from both lists.
	 */
	public void removeHandlerFor(ElementListener target, int namespace,
			int element)
	{
		HandlerRegistration targetReg = new HandlerRegistration(target,
				namespace, element);
		removeEndHandlers(targetReg);
		removeStartHandlers(targetReg);
	}															// end of removeHandlerFor( target, namespace, elementID )

	@Override
	public void characters(char[] ch, int start, int length)
		throws SAXException
	{
		// dispatch to the handler waiting for the text

		if (skipDepth <= 0)
		{
			// Text inside a skipped element is dropped before this point. Otherwise the text goes
			// only to the handler of the innermost open element.
			infoLog.println("\"" + new String(ch, start, length) +
					"\" - characters()");

			try
			{
				// peek throws EmptyStackException when no element is open, for example for text
				// before the root; that case is caught below and ignored.
				ElementData currElem = (ElementData) elementStack.peek();
				if (currElem != null)
				{
					currElem.handler.characters(ch, start, length);
				}
				else
				{
					fatalLog.println("Failed to find an element handler in " +
							"characters() event");
					throw new SAXException("Failed to find an element handler " +
							"in characters() event");
				}
			}
			catch (EmptyStackException e)
			{
			}
		}

	} // end of characters()

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException
	{
		// Inside a skipped region, each end tag only undoes one level of skipDepth. The end tag of
		// the element that started the skip brings it back to zero and is swallowed as well.
		if (skipDepth > 0)
		{
			skipDepth--;
			if (skipDepth == 0)
			{
				loggerFactory.leaveElement();
			}
			return;
		}

		loggerFactory.leaveElement();
		infoLog.println("</" + localName + "> - endElement()");


		// A bare <xml> root was never pushed by startElement, so its end tag is ignored here.
		if (elementStack.isEmpty())
		{
			if (localName.equals("xml"))
			{
				return;
			}
		}


		// The ids are recomputed so they can be matched against listener registrations. An unknown
		// name or namespace at this point aborts the parse.
		int id = NameUtil.indexOfElement(localName);
		if (id < 0)
		{
			String msg = "Unable to map <" + localName +
					"> to an element identifier";
			fatalLog.println(msg);
			throw new SAXException(msg);
		}

		int ns = NamespaceUris.indexOfNamespace(namespaceURI);
		if (ns < 0)
		{
			String msg = "Unable to namespace URI \"" + namespaceURI +
					"\" to a namespace identifier";
			fatalLog.println(msg);
			throw new SAXException(msg);
		}

		try
		{
			ElementData elemData = (ElementData) elementStack.peek();
			if (elemData != null)
			{
				// The element's own handler ends first, so its state is complete before any
				// listener sees it.
				elemData.handler.endElement(namespaceURI, localName, qName);
			}
			else
			{
				String msg = "Failed to get an element handler in endElement() " +
						"event for <" + localName + ">";
				fatalLog.println(msg);
				throw new SAXException(msg);
			}

			// The bound is fixed at the size before the loop and shrinks if listeners remove
			// entries. Listeners added during this event are therefore not called for it.
			int handlerSize = endHandlers.size();
			for (int i = 0; i < Math.min(handlerSize, endHandlers.size()); i++)
			{
				HandlerRegistration reg = (HandlerRegistration) endHandlers.get(i);

				if (reg.enabled &&
						(reg.namespace < 0 || reg.namespace == ns) &&
						(reg.element < 0 || reg.element == id))
				{
					try
					{
						reg.listener.elementEnded(this);
					}
					catch (ParseException e)
					{
						String msg = "ConversionException in " +
								this.getClass().getName() +
								"  Msg=\"" + e.getMessage() + "\"";
						errorLog.println(msg);
						// A ParseException from a listener is wrapped so it can cross the SAX
						// interface; parse wraps the resulting SAXException in a ParseException
						// again.
						SAXException sax = new SAXException(msg, e);
						throw sax;
					}

				} // end of rule-matched if
			} // end of for each handler if


			// The pop comes after the listeners run, so they can still read this element through
			// getAncestor(0).
			elementStack.pop();

			if (elementStack.isEmpty())
			{
				infoLog.println("Removed top element <" + localName + ">");
			}
			else
			{
				// hand the closed element to its parent
				if (!elemData.handler.isFinished())
				{
					// A handler that reports isFinished is not passed on. Any other handler goes
					// to its parent's dispatchChild with the same ns and id, and the parent
					// decides what to keep.
					ElementData topElement = (ElementData) elementStack.peek();
					topElement.handler.attachChild(ns, id, elemData.handler);
				}
			}
		}
		catch (EmptyStackException e)
		{
			String msg = "EndElement event for \"" + localName +
					"\" generates empty stack exception";
			fatalLog.println(msg);
			throw new SAXException(msg);
		}

	} // end of endElement()

	/**
	 * Sets this object as the content handler of a new XMLReader and reads the part through a
	 * ContentReader. A null source or a null reader parses nothing and returns normally. SAX and
	 * I/O failures are logged and rethrown as ParseException, and the ContentReader is closed on
	 * every path, with close errors ignored.
	 */
	public void parse(PackagePart source)
		throws ParseException
	{
		// Reset to null at the end only when parse returns normally.
		this.source = source;
		if (source != null)
		{
			ContentReader contents = null;

			try
			{
				XMLReader reader = XmlReaderFactory.createReader();
				if (reader != null)
				{
					contents = new ContentReader(source);

					reader.setContentHandler(this);
					reader.parse(new InputSource(contents));
				}
			}
			catch (SAXException e)
			{
				String msg = getClass().getName() +
						" received SAXException(\"" +
						e.toString() + "\"";
				fatalLog.println(msg);
				throw new ParseException(e.toString(), e);
			}
			catch (IOException e)
			{
				String msg = getClass().getName() +
						" received IOException(\"" +
						e.toString() + "\"";
				fatalLog.println(msg);
				throw new ParseException(e.toString(), e);
			}
			finally
			{
				if (contents != null)
				{
					try
					{
						contents.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		}
		this.source = null;

	} // end of parse()

	public void enableFlushOnError()
	{
		// Read on each unmappable start element, so it takes effect from the next one; no method
		// in this class turns it off again.
		flushOnError = true;
	}														// end of enableFlushOnError()

	public int getDepth()
	{
		// Counts only pushed elements; skipped elements and an unmapped <xml> root are not
		// included.
		return elementStack.size();
	}															// end of getDepth()

	public PackagePart getSource()
	{
		return source;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts)
		throws SAXException
	{
		if (skipDepth > 0)
		{
			// Nested starts inside a skipped element only deepen skipDepth; nothing is created,
			// logged or counted.
			skipDepth++;
			return;
		}

		infoLog.println("<" + localName + "> - startElement()");

		loggerFactory.enterElement();
		final int ns = NamespaceUris.indexOfNamespace(namespaceURI);
		if (ns < 0)
		{
			// an empty <xml> root element is skipped
			if (elementStack.isEmpty() && localName.equals("xml"))
			{
				// Nothing is pushed for this root and skipDepth stays zero, so its children are
				// processed as top-level elements and created by OpcodeFactory.
				return; // skip all this
			}

			String error = null;
			// Raised before the checks below, so the element is skipped even when a repeated 2010
			// namespace returns early without logging.
			skipDepth++;
			// log unmapped namespace
			final boolean flagger = namespaceURI.contains("/2010/");
			if (flagger)
			{
				// featureCounts is static, so only the first 2010-namespace element in the process
				// is reported, or thrown when flushOnError is off. Every later one is skipped
				// silently.
				++featureCounts[0];

				if (featureCounts[0] > 1)
				{
					// Don't log. It was logged the first time.
					return;
				}
				error = "Encountered unsupported 2010 namespace";
			}
			else
			{
				error = "Unable to map to a namespace identifier " +
						"URI=\"" + namespaceURI + "\"";
			}

			if (!flushOnError)
			{
				throw new XmlParseException(error);
			}
			warnLog.println(error);
			warnLog.println(" .. flushing to end of this element");
			if (flagger)
			{
				warnLog.println(" (Note: further 2010 namespace detection " +
						"messages are disabled.)");
			}

		} // end of if couldn't figure out namespace
		else
		{
			// An unknown element name in a known namespace follows the same abort-or-skip rule,
			// but throws SlideParseException.
			int id = NameUtil.indexOfElement(localName);
			if (id < 0)
			{
				String error = "Unable to map to an identifier element " +
						"<" + localName + ">";
				if (!flushOnError)
				{
					throw new SlideParseException(error);
				}
				warnLog.println(error);
				warnLog.println(" .. flushing to end of this element");
				skipDepth++;
			}
			else
			{
				// crude: count features
				countFeature(ns, id);

				ChildElement3 obj = null;

				if (elementStack.isEmpty())
				{
					infoLog.println("Acquiring top element <" + localName + ">");
					// The first mapped element comes from OpcodeFactory. Each later one is
					// created by its open parent, which decides which children it supports; a null
					// result aborts the parse.
					obj = OpcodeFactory.forOpcodeAndOperand(ns, id);
				}
				else
				{
					ElementData topElement = (ElementData) elementStack.peek();
					obj = topElement.handler.createChild(ns, id);
				}
				if (obj == null)
				{
					String className = qName != null ? qName : localName;

					throw new SlideParseException("Cannot instantiate an element handler for <" +
							className + ">");
				}

				// Pushed before obj.startElement and the start listeners run, so both can see it
				// at getAncestor(0) and getDepth already includes it.
				elementStack.push(new ElementData(obj, ns, id));

				if (debug)
				{
					int nAttributes = atts.getLength();
					for (int ni = 0; ni < nAttributes; ni++)
					{
						// attributes without a namespace take the element's namespace
						String attrURI = atts.getURI(ni);
						String attrName = atts.getLocalName(ni);
						if (attrURI == null || attrURI.length() == 0)
						{
							attrURI = namespaceURI;
						}
						obj.setAttribute(attrURI, attrName);
					}
				}

				// call start element on new stack level in case it wants to
				// process some of the attributes
				obj.startElement(namespaceURI, localName, qName, atts);


				// call start handlers

				int handlerSize = startHandlers.size();
				// Same snapshot bound as in endElement: listeners added during this event are not
				// called until the next one.
				for (int i = 0; i < Math.min(handlerSize, startHandlers.size()); i++)
				{
					HandlerRegistration reg = (HandlerRegistration) startHandlers.get(i);

					if (reg.enabled &&
							(reg.namespace < 0 || reg.namespace == ns) &&
							(reg.element < 0 || reg.element == id))
					{
						try
						{
							reg.listener.elementStarted(this);
						}
						catch (ParseException e)
						{
							String msg = "ConversionException in " +
									this.getClass().getName() +
									"  Msg=\"" + e.getMessage() + "\"";
							errorLog.println(msg);
							throw new SAXException(msg);
						}

					} // end of if reg is enabled

				} // end of loop through handlers

			}
		} // end of else

	} // end of startElement()

} // end of class ElementBuilder
