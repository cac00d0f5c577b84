/*
 * Local EJB that hands out the user, ontology and forum manager interfaces.
 */
package org.pg.eti.kask.ont.enterprise.internal;

import javax.ejb.Local;

@Local
public interface SessionManager {

    UserManager getUserManager();

    OntologyManager getOntologyManager();

    ForumManager getForumManager();

}
