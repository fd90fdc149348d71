/*
 * A block that says which capabilities its block entity exposes.
 */
package com.selnera.capability;

public interface ICapabilityBlock {

    MachineCaps caps();
}
