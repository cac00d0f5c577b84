/*
 * Proposition metadata: numeric id, author username and the targeted ontology version.
 */
package org.pg.eti.kask.ont.common;

public record PropositionDescription(Integer id, String username, VersionedURI ontologyVersion) {
}
