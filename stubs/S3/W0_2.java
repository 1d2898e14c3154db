// Stand-in for an R8-renamed library request type that ChunkPlan.fromRequest reads (flags E, J, I;
// values G, D); nothing builds one here.
package S3;

public final class W0_2 {
    public boolean E;
    public boolean J;
    public boolean I;
    public int G;
    public int D;
}
