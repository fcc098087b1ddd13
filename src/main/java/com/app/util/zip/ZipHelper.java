/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.util.zip;

public final  class ZipHelper {
}
