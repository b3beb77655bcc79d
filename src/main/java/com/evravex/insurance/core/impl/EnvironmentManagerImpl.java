/*
 * Keeps the current environment in a field backed by the preference net_url, stored as "1" for
 * TEST, "2" for MOCK and "3" for PRODUCT. getEnvironment loads and parses the stored value only on
 * first use. Each URL getter switches on that result to pick a fixed base address. setEnvironment
 * updates the field and the preference together.
 */
package com.evravex.insurance.core.impl;

import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.ICMYEnvironmentManager;
import com.evravex.insurance.core.ICMYEnvironmentManager$AppEnvironment;

public final class EnvironmentManagerImpl
  implements ICMYEnvironmentManager
{
  /**
   * Null until it is set or first read, then acts as a cache of the stored preference.
   */
  private ICMYEnvironmentManager$AppEnvironment environment;

  @Override
  public final void setEnvironment(ICMYEnvironmentManager$AppEnvironment env)
  {
    this.environment = env;
    // env must not be null, because switching on a null enum throws NullPointerException after the
    // field has already been assigned.
    switch (env)
    {
    case TEST:
    	CMYApplication.getInstance().getPreferences().put("net_url", "1");
    	break;
    case MOCK:
    	CMYApplication.getInstance().getPreferences().put("net_url", "2");
        break;
    case PRODUCT:
  	    CMYApplication.getInstance().getPreferences().put("net_url", "3");
        break;
    default:
      break;
    }
  }

  @Override
  public final ICMYEnvironmentManager$AppEnvironment getEnvironment()
  {
    if (this.environment == null)
    {
      // A missing preference defaults to "3", which parses to PRODUCT.
      String env = CMYApplication.getInstance().getPreferences().get("net_url", "3");
      this.environment = CMYApplication.getInstance().getEnvironmentManager().parseEnvironment(env);
    }
    return this.environment;
  }

  @Override
  public final ICMYEnvironmentManager$AppEnvironment parseEnvironment(String env)
  {
    // A null or non-numeric env prints a stack trace and leaves i at 0, which maps to PRODUCT, as
    // do "3" and any number other than 1 or 2. Example: "2" gives MOCK. The numbering differs from
    // parseEnv in ICMYConfigurationManager$AppEnvironment, where 1 means STAGE.
    int i = 0;
    try {
      i = Integer.parseInt(env);
    }catch (NumberFormatException e) {
      e.printStackTrace();
    }
    ICMYEnvironmentManager$AppEnvironment result = ICMYEnvironmentManager$AppEnvironment.PRODUCT;
    switch (i)
    {
    case 1:
      result = ICMYEnvironmentManager$AppEnvironment.TEST;
      break;
    case 2:
      result = ICMYEnvironmentManager$AppEnvironment.MOCK;
      break;
    default:
      result = ICMYEnvironmentManager$AppEnvironment.PRODUCT;
      break;
    }
    return result;
  }

  @Override
  public final String getApiUrl()
  {
    // url stays null only for an environment with no case here, and all three current values are
    // covered. API bases end in /safe/, while host bases have no trailing slash.
    String url = null;
    switch (getEnvironment())
    {
    case TEST:
      String testUrl = "http://test.example/safe/";
      url = testUrl;
      break;
    case MOCK:
      url = "http://mock.example/safe/";
      break;
    case PRODUCT:
      url = "http://api.example/safe/";
      break;
    }
    return url;
  }
  
  @Override
  public final String getHostUrl()
  {
    String url = null;
    switch (getEnvironment())
    {
    case TEST:
      String hostUrl = "http://test.example";
      url = hostUrl;
      break;
    case MOCK:
      url = "http://mock.example";
      break;
    case PRODUCT:
      url = "http://api.example";
      break;
    }
    return url;
  }

  // Images are served from the host, as HttpApi.getBaseUrl() + path elsewhere
  @Override
  public final String getImageServerUrl()
  {
    return getHostUrl();
  }
}
