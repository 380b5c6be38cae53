/*
 * Base for sources that hand out an InputStream. It stores one Element2 shading value, which is
 * null until set, and its dispose does nothing.
 */
package unnamed;

import java.io.InputStream;

public abstract class InputStreamSource implements ShadingHolder {
    private Element2 handler = null;

    protected InputStreamSource() {
    }
    
    @Override
    public Element2 getShading() {
        return handler;
    }
    
    @Override
    public void setShading(Element2 handler) {
        this.handler = handler;
    }
    @Override
    public void dispose() {
    }
    public abstract InputStream getInputStream();
}
