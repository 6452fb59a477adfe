/*
 * An empty class with no fields or methods.
 */
package com.lanmerix.lib;

public class CheckUpdate {
}
