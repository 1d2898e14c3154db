// Stands in for jetradar android-snowfall's Snowflake: one flake of a SnowfallView; falling says
// whether it still moves (the library's stopFalling()/restartFalling() set it for every flake).
package particles;

import android.graphics.Paint;

import snowflakes.SnowflakeParams;

public class SnowflakeParticle {
    public boolean falling = true;
    public float x;
    public float y;
    public float speed;
    public float size;

    // The library's own state, as its update step (app.tasks2.TaskRunnable case 18) reads it.
    public double positionX;
    public double positionY;
    public double speedX;
    public double speedY;
    public SnowflakeParams params = new SnowflakeParams();
    public boolean stillFalling = true;
    public boolean recycleFalling;
    public int alpha = 255;
    private final Paint paint = new Paint();

    public boolean isAlive() {
        return falling;
    }

    /**
     * Nothing happens here, whereas the library's reset gives the flake a new position, speed and
     * size.
     */
    public void reset(Double startY) {
    }

    public Paint getPaint() {
        return paint;
    }
}
