/*
 * A final class with no members; it declares no resource ids.
 */
package org.weltedex.quicklogin;

public final class UnusedResourceIds{
}
