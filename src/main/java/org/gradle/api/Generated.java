package org.gradle.api;

/**
 * Marks a class that is generated, not written by hand.
 */
public @interface Generated {
}
