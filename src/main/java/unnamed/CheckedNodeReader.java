package unnamed;

import lombok.SneakyThrows;

public class CheckedNodeReader implements ValueSource {
    
    NodeStreamReader reader;
    MessageHandler errorHandler;
    
    public CheckedNodeReader( NodeStreamReader pdfReader, MessageHandler appErrorHandler ) {
        this.reader = pdfReader;
        this.errorHandler = appErrorHandler;
        cursor = new TextPointer( pdfReader.getSource(), 0 );
    }// end constructor
    
    TextPointer cursor;
    
    @Override
    public boolean isReady() {
        cursor.setPosition( reader.getPosition() );
        return '\uffff'!=reader.getSource().charAt( cursor );
    }
    
    @Override
    @SneakyThrows
    public SourceNode getSession() {
            // Elements that are non-empty and have a style are passed through its transformer, and
            // the result replaces the node.
            try {
                SourceNode node = reader.nextNode();
                if( node != null && node instanceof MarkupElement ) {
                    MarkupElement me = (MarkupElement) node;
                    if( ! me.isEmpty() ) {
                        Transformer transformer = me.getStyle();
                        if( transformer != null ) {
                            ItemVector vec = new ItemVector();
                            node = transformer.transform( (MarkupElement) node, reader, vec );
                        }
                    }
                }// end if-element
                return node;
            } catch( final AppException appInf ) {
                throw appInf;
            } catch( Exception excpt ) {
                StringBuffer buf = new StringBuffer();
                buf.append("Unexpected Exception occurred while reading ");
                buf.append(reader.getSource().getUrl());
                buf.append(", in nextNode");
                excpt = new AppException( buf.toString(), excpt );
                errorHandler.onMessage( buf.toString(), excpt );
                throw (AppException)excpt;
            }
        
    }

}
