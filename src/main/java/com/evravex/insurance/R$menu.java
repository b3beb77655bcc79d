/*
 * Holds the int ID of the one menu resource, main, for menu inflation.
 */
package com.evravex.insurance;

public final class R$menu {
    public static final int main = 2131492864;
}
