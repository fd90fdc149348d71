/*
 * The shape of one polymer tree that a sapling grows on Tekto: five size numbers, a flag, and the
 * log and leaf blocks it is built from. Growing it belongs to the tree generator.
 */
package com.ralvetix.dim.tekto;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class TTree {

	/** The five size numbers, in the order the sapling passes them. */
	protected final int[] shape;
	protected final boolean flag;
	/** Read only when the tree is built, so the blocks may register after the sapling. */
	protected final Supplier<? extends Block> log;
	protected final Supplier<? extends Block> leaves;

	public TTree(int a, int b, int c, int d, int e, boolean flag, Supplier<? extends Block> log, Supplier<? extends Block> leaves) {
		this.shape = new int[] {a, b, c, d, e};
		this.flag = flag;
		this.log = log;
		this.leaves = leaves;
	}
}
