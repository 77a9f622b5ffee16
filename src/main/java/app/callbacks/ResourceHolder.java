/*
 * Holds two untyped slots: constructing with 1 fills both with empty HashMaps, any other value
 * leaves them null, and clear sets both back to null.
 */
package app.callbacks;

import java.util.HashMap;

public final class ResourceHolder {

    public Object host;
    public Object resource;

    public ResourceHolder(int i) {
        super();
        switch (i) {
            case 1:
                this.host = new HashMap();
                this.resource = new HashMap();
                break;
            default:
                break;
        }
    }

    public final void clear() {
        this.host = null;
        this.resource = null;
    }
}
