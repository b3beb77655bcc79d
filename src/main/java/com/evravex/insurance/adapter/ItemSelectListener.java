/*
 * Receives the item picked in CityListAdapter, either Area or CMYCityStation.
 */
package com.evravex.insurance.adapter;

public abstract interface ItemSelectListener
{
  public abstract void onItemSelected(Object object);
}
