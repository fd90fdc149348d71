/*
 * Holds one extra RBMK burn curve and one depletion curve, both plugging into ItemRBMKRod's
 * function interfaces; the private constructor stops instances.
 */
package com.ralvetix.items.machine;

import com.selnera.items.machine.ItemRBMKRod;

public final class RBMKFunctionsSpace {
        private RBMKFunctionsSpace() {}

        public enum Burn implements ItemRBMKRod.BurnFunction {

                SLOW_LINEAR() {
                        @Override public String title() { return "trait.ralvetix.rbmx.flux.slowlinear"; }
                        @Override public double reactivity(ItemRBMKRod rod, double flux, double enrichment) {
                                // Example: flux 35 gives sqrt(100) / 10 = 1, so the result is
                                // rod.reactivity / 2.5; at flux 0 the factor is about 0.548.
                                return Math.sqrt(2D * flux + 30D) / 10D * rod.reactivity / 2.5;
                        }
                        @Override public String formula( ItemRBMKRod rod ) {
                                // Keep this display string in step with the computation in
                                // reactivity.
                                return "sqrt(2 * %1$s + 30) / 10 * %2$s / 2.5";
                        }
                };
        }

        public enum Depletion implements ItemRBMKRod.DepletionFunction {

                CF_SLOPE(){
                        @Override
                        public double modify(double enrichment){
                                // The sine term is zero at enrichment 0 and 1; at 0.5 it peaks,
                                // giving 0.5 + 1.4 = 1.9.
                                return enrichment + Math.sin(enrichment * Math.PI) * 1.4;
                        }
                }
        }
}
