package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the game's PoseStack: a stack of translations, without matrices. */
public final class PoseStack {
    /**
     * Keeps only x, y, z offsets per level, not the game's pose matrices.
     */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[3]);
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    public void m_85849_() {
        poses.pop();
    }
}
