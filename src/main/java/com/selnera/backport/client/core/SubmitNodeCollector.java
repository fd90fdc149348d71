/*
 * Backport of the newer game's collector of draw submissions; renderers hand their geometry to it.
 */
package com.selnera.backport.client.core;

public interface SubmitNodeCollector {
}
