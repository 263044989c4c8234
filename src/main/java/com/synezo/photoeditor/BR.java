/*
 * Field ids for change notices; Impl bindings treat _all (0) as a change to the whole object.
 */
package com.synezo.photoeditor;

public class BR {
  public static final int _all = 0;

  public static final int RowModel = 1;
}
