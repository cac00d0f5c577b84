/*
 * Local EJB contract for user accounts and ontology subscriptions, where getUsers and search
 * declare no RemoteException.
 */
package org.pg.eti.kask.ont.enterprise.internal;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.Local;

import org.pg.eti.kask.ont.common.User;

@Local
public interface UserManager {

    User createUser(User user)throws RemoteException;

    List<User> getUsers();

    User getUser(String username) throws RemoteException;

    List<User> search(String email, String firstName, String lastName);

    void modifyUser(User user) throws RemoteException;

    /**
     * Subscriptions pair a username with an ontology name, getOntologySubscripions returns a
     * String list for one ontology name, and deleteOntologySubscription takes the same pair as the
     * add method.
     */
    void addOntologySubscripion(String username, String ontologyName) throws RemoteException;

    List<String> getOntologySubscripions(String ontologyName) throws RemoteException;

    void deleteOntologySubscription(String username, String ontologyName) throws RemoteException;
}
