/*
 * Serializable account record holding username, password, email and name fields.
 */
package org.pg.eti.kask.ont.common;

import java.io.Serializable;

public record User(String username, String password, String email, String firstName, String lastName) implements Serializable {
}
