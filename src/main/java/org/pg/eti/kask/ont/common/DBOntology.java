/*
 * Stored ontology version: its versioned URI, text content and published flag.
 */
package org.pg.eti.kask.ont.common;

public record DBOntology(VersionedURI versionedURI, String content, Boolean published) {
}
