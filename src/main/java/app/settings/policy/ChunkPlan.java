/*
 * Holds a kind code with minimum and maximum bounds, built directly or from a W0_2 request, and
 * turns into an n0.k_2 after the bounds are checked.
 */
package app.settings.policy;

import S3.W0_2;

public final class ChunkPlan {

    public int kind;
    public int maximum;
    public int minimum;

    public ChunkPlan() {
        kind = 0;
        minimum = 0;
        maximum = 0;
    }

    /**
     * Takes maximum before minimum, unlike the four-argument form.
     */
    public ChunkPlan(int kind, int maximum, int minimum) {
        this.kind = kind;
        this.maximum = maximum;
        this.minimum = minimum;
    }

    public ChunkPlan(int kind, int minimum, int maximum, boolean flag) {
        this.kind = kind;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public ChunkPlan(int kind) {
        this.kind = kind;
    }

    // Leaves every field at zero.
    public ChunkPlan(int kind, int value) {}

    public boolean isSpecialKind() {
        return kind == 3;
    }

    public n0.k_2 build() {
        q0.a_2.f(minimum <= maximum);
        return new n0.k_2(this);
    }

    /**
     * Flags are checked in the order E, J, I, so E wins when several are set; only the fallback
     * kind 1 copies bounds, with G as maximum and D as minimum.
     */
    public static ChunkPlan fromRequest(W0_2 request) {
        if (request.E) return new ChunkPlan(3, 0, 0);
        if (request.J) return new ChunkPlan(2, 0, 0);
        if (request.I) return new ChunkPlan(0, 0, 0);
        return new ChunkPlan(1, request.G, request.D);
    }
}
