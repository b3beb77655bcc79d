/*
 * Enumerates two swipe directions, LEFT and RIGHT, with no extra state.
 */
package com.evravex.insurance.view;

enum SwipeDirection
{
  LEFT,
  RIGHT
}
