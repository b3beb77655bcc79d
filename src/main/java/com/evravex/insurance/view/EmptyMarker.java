/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.evravex.insurance.view;

public abstract interface EmptyMarker
{
}
