/*
 * Remote EJB entry point where login turns a username and password into a SessionManager and
 * createUser registers a User.
 */
package org.pg.eti.kask.ont.enterprise.frontend;

import java.rmi.RemoteException;

import javax.ejb.Remote;

import org.pg.eti.kask.ont.common.User;
import org.pg.eti.kask.ont.enterprise.internal.SessionManager;

@Remote
public interface SemWebPortal {

    SessionManager login(String username, String password) throws RemoteException;

    User createUser(User user) throws RemoteException;
}
