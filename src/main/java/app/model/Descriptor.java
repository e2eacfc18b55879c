/*
 * Abstract type pairing a name with a g_2 payload, both supplied by subclasses.
 */
package app.model;

import app.media.g_2;

public abstract class Descriptor {

    public abstract String getName();

    public abstract g_2 getPayload();
}
