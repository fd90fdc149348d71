/*
 * Where the newer game's value readers report problems; DISCARDING drops them.
 */
package com.selnera.backport;

public interface ProblemReporter {

    ProblemReporter DISCARDING = problem -> {};

    void report(String problem);
}
