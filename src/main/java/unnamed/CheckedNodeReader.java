/*
 * Adapts a ParserContext to ValueSource2. isReady reports whether input remains at the reader's
 * current position. getSession pulls the next node and, when it is a non-empty MarkupElement with
 * a style Transformer, returns the transformed result instead. Unexpected exceptions are wrapped
 * in AppException, reported to the error handler and rethrown; AppExceptions pass straight through
 * without being reported.
 */
package unnamed;

import lombok.SneakyThrows;

public class CheckedNodeReader implements ValueSource2 {
    
    ParserContext reader;
    ErrorHandler errorHandler;
    
    public CheckedNodeReader( ParserContext pdfReader, ErrorHandler appErrorHandler ) {
        this.reader = pdfReader;
        this.errorHandler = appErrorHandler;
        // One cursor is created here and reused by every isReady call; only its position changes.
        cursor = new TextPointer( pdfReader.getLocation(), 0 );
    }// end constructor
    
    TextPointer cursor;
    
    @Override
    public boolean isReady() {
        // Syncs the cursor with the reader first, because the reader advances between calls.
        cursor.setPosition( reader.getPosition() );
        return '\uffff'!=reader.getLocation().charAt( cursor );
    }
    
    @Override
    @SneakyThrows
    public SourceNode getSession() {
            try {
                SourceNode node = reader.nextNode();
                if( node != null && node instanceof MarkupElement ) {
                    MarkupElement me = (MarkupElement) node;
                    if( ! me.isEmpty() ) {
                        Transformer transformer = me.getStyle();
                        if( transformer != null ) {
                            ItemList vec = new ItemList();
                            // The transformer's output replaces the node, and a fresh ItemList is
                            // passed on each call.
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
                buf.append(reader.getLocation().getUrl());
                buf.append(", in nextNode");
                excpt = new AppException( buf.toString(), excpt );
                errorHandler.onMessage( buf.toString(), excpt );
                throw (AppException)excpt;
            }
        
    }

}
