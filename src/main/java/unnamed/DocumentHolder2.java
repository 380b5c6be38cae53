package unnamed;

/**
 * Keeps the client context passed in on construction.
 */
class DocumentHolder2 {


    final DisplayList document;

    DocumentHolder2(DisplayList context) {
        this.document = context;
    }

}
