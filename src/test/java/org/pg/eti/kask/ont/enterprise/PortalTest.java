/*
 * Starts an embedded EJB container, injects the portal into the test and runs one user through
 * login, proposition submission, locking, merging into version 2, export, validation and a failed
 * login.
 */
package org.pg.eti.kask.ont.enterprise;

import static org.junit.Assert.*;

import java.util.List;

import javax.ejb.*;
import javax.ejb.embeddable.EJBContainer;

import org.junit.Test;
import org.pg.eti.kask.ont.common.*;
import org.pg.eti.kask.ont.enterprise.frontend.SemWebPortal;

public class PortalTest {

    @EJB
    private SemWebPortal portal;

    @Test
    public void walksTheChain() throws Exception {
        EJBContainer.createEJBContainer().getContext().bind("inject", this);
        portal.createUser(new User("ann", "pw", null, null, null));
        var ontologies = portal.login("ann", "pw").getOntologyManager();
        var uri = new OntologyURI("a:o");
        var first = new VersionedURI("a:o", 1);
        ontologies.createEmptyOntology(uri);
        ontologies.addProposition(new DBProposition("ann", "<a:s> <a:p> 1 ."), first);
        ontologies.addProposition(new DBProposition("ann", "x"), first);
        ontologies.lockOntology(uri);
        // Proposition 1 is merged and 2 is rejected; ids 1 and 2 assume a fresh container in which
        // lastId starts at 0.
        ontologies.createNewVersion(first, List.of(1), List.of(2), true);
        // Version 1 is empty, so the export is a newline followed by the merged proposition text.
        assertEquals("\n<a:s> <a:p> 1 .", ontologies.exportOntology("a:o"));
        assertEquals(2, (int) ontologies.getRejectedPropositions(uri).get(0).id());
        ontologies.validateOntology(uri);
        assertTrue(assertThrows(EJBException.class, () -> portal.login("ann", "")).getMessage().contains("401"));
    }
}
