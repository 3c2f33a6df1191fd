/*
 * Unchecked error for a region name that the atlas lacks.
 */
package com.bravavex.engine.exceptions;

public class RegionNotFoundException extends RuntimeException {
    public RegionNotFoundException(String regionName) {
        super("Region not found: " + regionName);
    }
}
