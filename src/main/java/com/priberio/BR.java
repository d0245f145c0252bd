/*
 * Declares one binding identifier, _all, valued 0, which the mapper resolves back to its name.
 */
package com.priberio;

public class BR {
  public static final int _all = 0;
}
