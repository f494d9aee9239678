/*
 * Declares an empty utility class; it has no fields or methods.
 */
package org.raphets.history.utils;

public class DialogUtil {
}
