/*
 * Holds one rendering state: a page count, an id, a visibility flag and three settings objects,
 * with a constructor that copies another state.
 */
package unnamed;

public class RenderState {
    public int pageCount = 0;
    public int id = 0;
    public PrintSettings fontState = null;
    public boolean visible = false;
    public TextStyleState colorState = null;
    public LayoutSettings layoutState = null;

    public RenderState() {
    }

    /**
     * Builds new settings objects from the source's three rather than sharing them; a null source
     * leaves every default in place.
     */
    public RenderState( RenderState newState){
        if (newState != null){
            pageCount =  newState.pageCount ;
            id = newState.id;
            fontState = new PrintSettings( newState.fontState );
            colorState = new TextStyleState( newState.colorState );
            layoutState = new LayoutSettings( newState.layoutState );
            visible = newState.visible ;
        }
    }
}
