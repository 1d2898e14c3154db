/*
 * Holds the id array for two theme attributes, in this order.
 */
package app.resources;

import com.selrotra.br.R;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeResources {
  public static final int[] attributes = {
    R.attr.colorOnSurface,
    R.attr.iconTint
  };
}
