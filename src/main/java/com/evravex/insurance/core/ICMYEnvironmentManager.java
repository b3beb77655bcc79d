/*
 * Contract for choosing the active environment, storing it, parsing it from a string, and deriving
 * the API, host and image server URLs from it.
 */
package com.evravex.insurance.core;

public abstract interface ICMYEnvironmentManager
{
  public abstract ICMYEnvironmentManager$AppEnvironment getEnvironment();

  public abstract String getApiUrl();

  public abstract String getHostUrl();

  public abstract String getImageServerUrl();

  public abstract void setEnvironment(ICMYEnvironmentManager$AppEnvironment environment);

  public abstract ICMYEnvironmentManager$AppEnvironment parseEnvironment(String environment);
}
