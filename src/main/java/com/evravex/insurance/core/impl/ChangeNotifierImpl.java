/*
 * Turns each change callback into an app-wide broadcast sent through the application instance.
 * Receivers registered for the matching action learn that the city or the account changed.
 */
package com.evravex.insurance.core.impl;

import android.content.Intent;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.ChangeNotifier;

public final class ChangeNotifierImpl
  implements ChangeNotifier
{
  @Override
  public final void onCityChanged()
  {
    // The intent carries only an action and no extras, so receivers must re-read any state they
    // need.
    Intent intent = new Intent();
    intent.setAction("android.intent.action.city.changed");
    CMYApplication.getInstance().sendBroadcast(intent);
  }

  @Override
  public final void onAccountChanged()
  {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.account.changed");
    CMYApplication.getInstance().sendBroadcast(intent);
  }
}
