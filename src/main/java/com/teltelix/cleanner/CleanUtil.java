/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltelix.cleanner;

public final class CleanUtil {
}
