/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.evravex.insurance.adapter;

public interface OrderMarker {
}
