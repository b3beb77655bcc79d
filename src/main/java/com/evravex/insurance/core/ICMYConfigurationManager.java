/*
 * Interface that declares no members, so implementing it adds no methods.
 */
package com.evravex.insurance.core;

public interface ICMYConfigurationManager {

}
