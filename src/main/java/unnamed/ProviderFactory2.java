package unnamed;

class ProviderFactory2 extends CompositeNode2 {
	@Override
	public TypedBase getRoot()
	{
		// A new ShareInfo is built on every call, so callers never share a root.
		return new ShareInfo();
	}

}
