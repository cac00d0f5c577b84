/*
 * Proposition submission pairing the author's username with the proposed text.
 */
package org.pg.eti.kask.ont.common;

public record DBProposition(String username, String content) {
}
