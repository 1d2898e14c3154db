// Stand-in for media3's DeviceInfo (R8 name n0.k_2), built from its builder (ChunkPlan); nothing reads it.
package n0;

public final class k_2 {
    public final Object builder;

    public k_2(Object builder) {
        this.builder = builder;
    }
}
