/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package org.weltedex.resid;

public final class ResourceStub {
}
