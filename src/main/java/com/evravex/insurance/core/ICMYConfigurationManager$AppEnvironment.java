/*
 * Four app environments, plus a parser that maps a numeric string to one of them.
 */
package com.evravex.insurance.core;

public enum ICMYConfigurationManager$AppEnvironment {
    PRODUCT,
    STAGE,
    TEST,
    MOCK;

    public static ICMYConfigurationManager$AppEnvironment parseEnv(String value) {
        int i = 0;
        try {
            int j = Integer.parseInt(value);
            int k = j;
            i = k;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ICMYConfigurationManager$AppEnvironment environment = null;
        // A null or non-numeric value makes parseInt throw, so i stays 0 and the stack trace is
        // printed. 0 and any number outside 1 to 3 fall to PRODUCT, so "2" gives TEST and "abc"
        // gives PRODUCT.
        switch (i) {
            case 1:
                environment = STAGE;
                break;
            case 2:
                environment =  TEST;
                break;
            case 3:
                environment =  MOCK;
                break;
            default:
                environment =  PRODUCT;
                break;
        }
        return environment;
    }
}
