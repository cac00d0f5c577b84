/*
 * Ontology URI paired with a 1-based version number; record equality compares both parts.
 */
package org.pg.eti.kask.ont.common;

public record VersionedURI(String uri, int version) {
}
