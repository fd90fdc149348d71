/*
 * The unit a half-life is given in: SHORT half-lives count game days, LONG ones game years.
 */
package com.selnera.interfaces;

public enum HalfLifeType {
    SHORT, LONG
}
