/*
 * The header field parsers that DocumentParser falls back on, routed by field name; any other
 * field is kept as unstructured text. Address lists are read by the byte-level address reader.
 * The strict set reads dates by the RFC 822 date grammar, the legacy (lenient) set by date
 * patterns.
 */
package unnamed;

final class ConfigFactory {

    private ConfigFactory() {
    }

    static Resolver2 createDefault() {
        HandlerRouter router = create();
        router.register("Date", ParsedDateHeader.dateFormat);
        return router;
    }

    static Resolver2 createLegacy() {
        HandlerRouter router = create();
        router.register("Date", DateHeader.FACTORY);
        return router;
    }

    private static HandlerRouter create() {
        HandlerRouter router = new HandlerRouter(ParsedValueNode.defaultFactory);
        router.register("Content-Type", MimeMessagePart.defaultFactory);
        router.register("Content-Disposition", ParameterizedHeader.FACTORY);
        router.register("From", LazyBody.FACTORY);
        router.register("To", LazyFieldParser.DEFAULT_FACTORY);
        router.register("Cc", LazyFieldParser.DEFAULT_FACTORY);
        router.register("Bcc", LazyFieldParser.DEFAULT_FACTORY);
        return router;
    }
}
