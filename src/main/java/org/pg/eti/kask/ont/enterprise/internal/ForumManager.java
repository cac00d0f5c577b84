/*
 * Local EJB interface returned by SessionManager.getForumManager, and it declares no methods.
 */
package org.pg.eti.kask.ont.enterprise.internal;

import javax.ejb.Local;

@Local
public interface ForumManager {

}
