/*
 * The kinds of pollution machines emit.
 */
package com.selnera.handler.pollution;

public enum PollutionType {
    SOOT
}
