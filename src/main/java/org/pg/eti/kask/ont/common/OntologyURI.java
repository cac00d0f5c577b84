/*
 * Immutable wrapper around an ontology URI string, naming an ontology across versions.
 */
package org.pg.eti.kask.ont.common;

public record OntologyURI(String uri) {
}
