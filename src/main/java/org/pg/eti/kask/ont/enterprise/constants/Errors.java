/*
 * String error codes for the enterprise layer, each a three-digit number, a hyphen and a name, for
 * example "404-NoSuchOntology".
 */
package org.pg.eti.kask.ont.enterprise.constants;

public final class Errors {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private Errors() {
    }

    /**
     * Codes 401 to 409 cover bad credentials or an entity that cannot be found.
     */
    public static final String INVALID_CREDENTIALS = "401-InvalidCredentials";
    public static final String NO_SUCH_USER = "402-NoSuchUser";
    public static final String NO_SUCH_EXPERT = "403-NoSuchExpert";
    public static final String NO_SUCH_ONTOLOGY = "404-NoSuchOntology";
    public static final String NO_SUCH_SUBSCRIPTION = "405-NoSuchSubscription";
    public static final String NO_ONTOLOGTY_OWNER = "406-NoOntologyOwner";
    public static final String NO_SUCH_EXPERTISE = "407-NoSuchExpertise";
    public static final String NO_SUCH_ONTOLOGY_VERSION = "408-NoSuchOntologyVersion";
    public static final String NO_SUCH_PROPOSITION = "409-NoSuchProposition";

    /**
     * Codes 410 to 418 cover conflicts with the current state of a user, expert or ontology, such
     * as duplicates or lock status.
     */
    public static final String USER_ALREADY_EXISTS = "410-UserAlreadyExists";
    public static final String USER_NOT_ACCEPTED = "411-UserNotAccepted";
    public static final String USER_NOT_ACTIVE = "412-UserNotActive";
    public static final String EXPERT_ALREADY_EXISTS = "413-ExpertAlreadyExists";
    public static final String ONTOLOGY_LOCKED = "414-OntologyLocked";
    public static final String ONTOLOGY_ALREADY_LOCKED = "415-OntologyAlreadyLocked";
    public static final String ONTOLOGY_ALREADY_UNLOCKED = "416-OntologyAlreadyUnlocked";
    public static final String ONTOLOGY_ALREADY_EXISTS_FOR_THIS_USER = "417-OntologyAlreadyExistsForThisUser";
    public static final String ONTOLOGY_UNLOCKED = "418-OntologyUnLocked";

    /**
     * This is the only 5xx code, and it marks a database failure.
     */
    public static final String DB_ERROR = "501-DBError";

}
