/*
 * Names the thread a received payload is handled on. MAIN hands the handler to the game's main
 * thread, where it may touch levels and entities.
 */
package com.selnera.packet;

public enum PayloadHandlerThread {
    MAIN
}
