/*
 * The header field parsers that DocumentParser falls back on, routed by field name; any other
 * field is kept as unstructured text. The strict set reads dates and address lists by their RFC
 * 822 grammars, the legacy (lenient) set by date patterns and the byte-level address reader.
 */
package unnamed;

final class ConfigFactory {

    private ConfigFactory() {
    }

    static Resolver2 createDefault() {
        HandlerRouter router = create();
        router.register("Date", ParsedDateHeader.dateFormat);
        registerAddressLists(router, LazyFormula.FACTORY);
        return router;
    }

    static Resolver2 createLegacy() {
        HandlerRouter router = create();
        router.register("Date", DateHeader.FACTORY);
        registerAddressLists(router, LazyFieldParser.DEFAULT_FACTORY);
        return router;
    }

    private static HandlerRouter create() {
        HandlerRouter router = new HandlerRouter(ParsedValueNode.defaultFactory);
        router.register("Content-Type", MimeMessagePart.defaultFactory);
        router.register("Content-Disposition", ParameterizedHeader.FACTORY);
        router.register("From", LazyBody.FACTORY);
        return router;
    }

    private static void registerAddressLists(HandlerRouter router, Resolver2 parser) {
        router.register("To", parser);
        router.register("Cc", parser);
        router.register("Bcc", parser);
    }
}
