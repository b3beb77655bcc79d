/*
 * Callback contract for reacting when the selected city or the account changes.
 */
package com.evravex.insurance.core;

public abstract interface ChangeNotifier
{
  public abstract void onCityChanged();

  public abstract void onAccountChanged();
}
