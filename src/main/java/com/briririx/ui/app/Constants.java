/*
 * Shared page size and web version values for the app package.
 */
package com.briririx.ui.app;

/**
 * constants
 */

public interface Constants {

    int PAGE_SIZE = 10;
    String WEB_VERSION = "1.1";

}
