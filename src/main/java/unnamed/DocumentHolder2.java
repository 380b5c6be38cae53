package unnamed;

/**
 * Keeps the client context passed in on construction.
 */
class DocumentHolder2 {


    final ClientContext document;

    DocumentHolder2(ClientContext context) {
        this.document = context;
    }

}
