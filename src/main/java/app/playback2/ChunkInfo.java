package app.playback2;

public final class ChunkInfo {
    /**
     * Only data, size and volume survive construction; callers cannot read back generating or
     * createdAtUs.
     */
    public final buffers.ChunkData data;
    public final long sizeBytes;
    public final float volume;

    // generating and createdAtUs are accepted but not stored.
    public ChunkInfo(buffers.ChunkData data, long sizeBytes, float volume, boolean generating, long createdAtUs) {
        this.data = data;
        this.sizeBytes = sizeBytes;
        this.volume = volume;
    }
}
