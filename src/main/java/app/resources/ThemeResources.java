package app.resources;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeResources {
  /**
   * Shared static array; writing to it changes the ids for every reader.
   */
  public static final int[] attributes = {
    2130968897,
    2130969179
  };
}
