/* Stand-in for the game's pose stack: a stack of transform matrices (real math, nothing drawn). */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }

    public void popPose() { poses.pop(); }

    public void mulPose(Matrix4f pose) { poses.peek().mul(pose); }

    /** The current transform. */
    public Matrix4f pose() { return poses.peek(); }
}
