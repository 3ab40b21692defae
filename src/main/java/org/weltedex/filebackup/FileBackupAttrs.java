/*
 * Empty final class with no members; it declares no constants.
 */
package org.weltedex.filebackup;

public final class FileBackupAttrs {
}
