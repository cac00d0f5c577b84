/*
 * Immutable value carrying a base ontology URI string for listings.
 */
package org.pg.eti.kask.ont.common;

public record BaseURI(String uri) {
}
