/*
 * Stand-in for LitePal's base class (not served by any registry here). The app's entities extend it
 * but call none of its members, so it is empty.
 */
package org.litepal.crud;

public class LitePalSupport {
}
