/*
 * The three environments the environment manager switches among, each mapped to fixed server URLs.
 */
package com.evravex.insurance.core;

public enum ICMYEnvironmentManager$AppEnvironment
{
  TEST, MOCK, PRODUCT;
}
