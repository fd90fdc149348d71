/*
 * The neutron hazard kind, registered as ralvetix:neutron; its effects are NeutronExposureSpace's.
 */
package com.ralvetix.hazard;

import com.selnera.hazard.type.IHazardType;

public final class HazardTypeNeutronSpace implements IHazardType {
}
