/*
 * Declares an empty final class with no fields or methods.
 */
package com.cybeto.princess;

public final class Constants {
}
