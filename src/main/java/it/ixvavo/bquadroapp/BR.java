/*
 * Integer ids for bindable variables and properties; setVariable compares against them, so
 * listener (6) selects the banner's click listener.
 */
package it.ixvavo.bquadroapp;

public class BR {
  public static final int _all = 0;

  public static final int canAddToCart = 1;

  public static final int catalog_horizontal = 2;

  public static final int invoice = 3;

  public static final int isEditing = 4;

  public static final int isEmpty = 5;

  public static final int listener = 6;

  public static final int loading = 7;

  public static final int position = 8;

  public static final int shouldLogin = 9;
}
