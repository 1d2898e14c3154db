// AUTO-STUB Stand-in for snowflakes.SnowflakeParams.
package snowflakes;

public class SnowflakeParams {
    public int parentHeight;

    public boolean fadingEnabled;
}
