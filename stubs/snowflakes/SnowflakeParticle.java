// AUTO-STUB Stand-in for snowflakes.SnowflakeParticle.
package snowflakes;

public class SnowflakeParticle {
    public boolean isAlive() {
        return false;
    }

    public Object positionX;

    public Object speedX;

    public Object positionY;

    public Object speedY;

    public SnowflakeParams params;

    public boolean stillFalling;

    public boolean recycleFalling;

    public Object reset(Object a0) {
        return null;
    }

    public Object size;

    public Object alpha;

    public Object getPaint() {
        return null;
    }
}
