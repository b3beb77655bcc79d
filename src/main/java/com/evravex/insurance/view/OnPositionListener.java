/*
 * Callback interface reporting a selected position as one int.
 */
package com.evravex.insurance.view;

public abstract interface OnPositionListener
{
  public abstract void onPositionSelected(int position);
}
