package unnamed;

class HyperlinkHandler2 implements Callback2 {

    @Override
    public void handle(HandleReleaser child, ParseEvent parent) {
        // One entry of type 6 with the parent's href is added per call, with no check for
        // duplicates.
        UrlRef uri = new UrlRef();
        uri.type = 6;
        uri.url = parent.href;
        child.urlRefs.add(uri);
    }

}
