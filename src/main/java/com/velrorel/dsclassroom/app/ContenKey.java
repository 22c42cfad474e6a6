/*
 * Holds one namespaced string constant used as the user-id key.
 */
package com.velrorel.dsclassroom.app;

public class ContenKey {
    public static final String USERID = "com.kz.USERID";
}
