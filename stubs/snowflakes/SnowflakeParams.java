// Stand-in for snowflakes.SnowflakeParams, part of jetradar android-snowfall's internals: just the
// members the code names.
package snowflakes;

public class SnowflakeParams {
    public int parentHeight;

    public boolean fadingEnabled;
}
