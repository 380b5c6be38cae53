/*
 * Holds serializer state: feature and property identifiers, indentation and line separator
 * defaults, and parallel per-depth arrays for element names, prefixes, namespaces and namespace
 * counts. It also keeps attribute name and prefix arrays and an output buffer sized by free
 * memory.
 */
package com.syvinex.org.xmlpull.mxp1_serializer;

public class MXSerializer
{
    protected static final String[] internedNames;
    /**
     * The buffer is 8192 chars when free memory exceeds 1,000,000 bytes, otherwise 256.
     */
    private static final int defaultBufSize = Runtime.getRuntime().freeMemory() > 1000000L? 8 * 1024 : 256;

    static {
        // Builds 32 interned names, n0 through n31, once for all instances.
        internedNames = new String[32];
        for (int i=0; i < internedNames.length; i++) {
            String name = "n"+i;
            internedNames[i] = name.intern();
        }
    }
    public MXSerializer()
    {
    }

    protected final String FEATURE_USE_APOSTROPHE =
			"http://xmlpull.org/v1/doc/features.html#serializer-attvalue-use-apostrophe";

	protected final String FEATURE_NAMES_INTERNED =
			"http://xmlpull.org/v1/doc/features.html#names-interned";

	protected final String PROPERTY_INDENTATION =
			"http://xmlpull.org/v1/doc/properties.html#serializer-indentation";

	protected final String PROPERTY_LINE_SEPARATOR =
			"http://xmlpull.org/v1/doc/properties.html#serializer-line-separator";

    protected String indentation = null;

	protected String lineSeparator = "\n";

	protected int depth = 0;
	/**
	 * The prefix, namespace and count arrays take their length from elNames, so all four start at
	 * 2 slots and stay index-aligned by depth.
	 */
	protected String[] elNames = new String[2];
	protected String[] elPrefixes = new String[ elNames.length ];
	protected String[] elNamespaces = new String[ elNames.length ];

	protected int[] nsCounts = new int[ elNames.length ];

    protected int namespaceCounter=0;
    /**
     * The prefix array is sized from this one, so both hold 8 entries.
     */
    protected String[] attrNames = new String[8];
    protected String[] attrPrefixes = new String[ attrNames.length ];
    protected char buf[] = new char[defaultBufSize];
    private boolean startTagIncomplete;
}
