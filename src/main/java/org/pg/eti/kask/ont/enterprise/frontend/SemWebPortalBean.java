/*
 * Singleton bean that keeps user accounts and ontology subscriptions in memory and serves as
 * session, user and forum manager at once. login checks a password and returns this same bean's
 * SessionManager view, from which callers reach the user manager, the forum manager or the
 * injected OntologyManager. Failures surface as a RemoteException carrying an Errors constant,
 * raised by the shared check helper.
 */
package org.pg.eti.kask.ont.enterprise.frontend;

import java.rmi.RemoteException;
import java.util.*;

import javax.annotation.Resource;
import javax.ejb.*;

import org.pg.eti.kask.ont.common.User;
import org.pg.eti.kask.ont.enterprise.constants.Errors;
import org.pg.eti.kask.ont.enterprise.internal.*;

@Singleton
public class SemWebPortalBean implements SemWebPortal, SessionManager, UserManager, ForumManager {

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    @Resource
    private SessionContext context;

    @EJB
    private OntologyManager ontologyManager;

    /**
     * Throws when the condition is true, so each call site passes the failure condition rather
     * than the success condition.
     */
    private static void check(boolean failed, String error) throws RemoteException {
        if (failed) {
            throw new RemoteException(error);
        }
    }

    public SessionManager login(String username, String password) throws RemoteException {
        // getUser throws first for an unknown name, so an unknown user and a wrong password fail
        // with different errors.
        check(!getUser(username).password().equals(password), Errors.INVALID_CREDENTIALS);
        return context.getBusinessObject(SessionManager.class);
    }

    public User createUser(User user) throws RemoteException {
        // putIfAbsent keeps the existing account on a duplicate username, and the call then fails.
        check(users.putIfAbsent(user.username(), user) != null, Errors.USER_ALREADY_EXISTS);
        return user;
    }

    public UserManager getUserManager() {
        return context.getBusinessObject(UserManager.class);
    }

    public OntologyManager getOntologyManager() {
        return ontologyManager;
    }

    public ForumManager getForumManager() {
        return context.getBusinessObject(ForumManager.class);
    }

    public List<User> getUsers() {
        return List.copyOf(users.values());
    }

    public User getUser(String username) throws RemoteException {
        check(!users.containsKey(username), Errors.NO_SUCH_USER);
        return users.get(username);
    }

    public List<User> search(String email, String firstName, String lastName) {
        // Each null argument acts as a wildcard; with all three null, every user is returned.
        return users.values().stream().filter(user -> (email == null || email.equals(user.email())) && (firstName == null || firstName.equals(user.firstName())) && (lastName == null || lastName.equals(user.lastName()))).toList();
    }

    public void modifyUser(User user) throws RemoteException {
        check(users.replace(user.username(), user) == null, Errors.NO_SUCH_USER);
    }

    public void addOntologySubscripion(String username, String ontologyName) throws RemoteException {
        // Called only for its check that the user exists; the ontology name itself is not checked.
        getUser(username);
        subscriptions.computeIfAbsent(ontologyName, name -> new HashSet<>()).add(username);
    }

    public List<String> getOntologySubscripions(String ontologyName) {
        return List.copyOf(subscriptions.getOrDefault(ontologyName, Set.of()));
    }

    public void deleteOntologySubscription(String username, String ontologyName) throws RemoteException {
        // An unknown ontology falls back to an empty set, so it also fails with
        // NO_SUCH_SUBSCRIPTION.
        check(!subscriptions.getOrDefault(ontologyName, new HashSet<>()).remove(username), Errors.NO_SUCH_SUBSCRIPTION);
    }
}
