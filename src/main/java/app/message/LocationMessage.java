/*
 * A Message carrying a DeepLinkTarget in a public field, set at construction.
 */
package app.message;

import app.model3.DeepLinkTarget;

public class LocationMessage extends Message {
    public DeepLinkTarget location;

    public LocationMessage(DeepLinkTarget location) {
        this.location = location;
    }
}
