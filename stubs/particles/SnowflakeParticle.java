// Stands in for jetradar android-snowfall's Snowflake: one flake of a SnowfallView; falling says
// whether it still moves (the library's stopFalling()/restartFalling() set it for every flake).
package particles;

public class SnowflakeParticle {
    public boolean falling = true;
    public float x;
    public float y;
    public float speed;
    public float size;
}
