/*
 * Full proposition: its descriptive metadata plus the proposed text content.
 */
package org.pg.eti.kask.ont.common;

public record PropositionData(PropositionDescription description, String content) {
}
