/*
 * Empty final class with no members; it declares no constants.
 */
package org.weltedex.app;

public final class AppAttrs {
}
