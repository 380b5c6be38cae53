package unnamed;

public interface Transformer {
    public MarkupElement transform (MarkupElement elem, TransformContext context, ItemVector bs);
}
