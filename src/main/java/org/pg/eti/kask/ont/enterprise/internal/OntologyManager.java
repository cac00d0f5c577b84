/*
 * Local EJB contract for ontologies, their versions, propositions, owner, experts, locks and
 * export. An ontology is named by an OntologyURI, by a VersionedURI for a single version, or by a
 * plain String in some methods. Propositions are referred to by Integer id. Methods without a
 * throws clause don't force callers to handle RemoteException.
 */
package org.pg.eti.kask.ont.enterprise.internal;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.Local;

import org.pg.eti.kask.ont.common.BaseURI;
import org.pg.eti.kask.ont.common.DBOntology;
import org.pg.eti.kask.ont.common.DBProposition;
import org.pg.eti.kask.ont.common.OntologyURI;
import org.pg.eti.kask.ont.common.PropositionData;
import org.pg.eti.kask.ont.common.PropositionDescription;
import org.pg.eti.kask.ont.common.VersionedURI;

@Local
public interface OntologyManager {
    void createEmptyOntology(OntologyURI ontology) throws RemoteException;
    void importOntology(DBOntology ontology) throws RemoteException;
    /**
     * Takes two id lists, propositionIds and rejectedPropositionIds, plus a Boolean isPublished
     * that can be null because it is a wrapper type.
     */
    void createNewVersion(VersionedURI ontologyVersion, List<Integer> propositionIds, List<Integer> rejectedPropositionIds, Boolean isPublished) throws RemoteException;
    /**
     * branchOntology and createOntologyDuplicate share one signature, source first and then
     * target, so swapping the arguments compiles without error.
     */
    void branchOntology(OntologyURI source, OntologyURI target) throws RemoteException;
    void createOntologyDuplicate(OntologyURI source, OntologyURI target) throws RemoteException;
    void addProposition(DBProposition proposition, VersionedURI ontologyVersion) throws RemoteException;
    void deleteProposition(Integer propositionId, VersionedURI ontologyVersion) throws RemoteException;
    /**
     * These three overloads list proposition descriptions by version, by username, or by both,
     * while getProposition fetches full PropositionData by id.
     */
    List<PropositionDescription> getPropositions(VersionedURI ontologyVersion) throws RemoteException;
    List<PropositionDescription> getPropositions(String username) throws RemoteException;
    List<PropositionDescription> getPropositions(VersionedURI ontologyVersion, String username) throws RemoteException;
    PropositionData getProposition(Integer propositionId) throws RemoteException;
    List<PropositionDescription> getRejectedPropositions(OntologyURI ontology);
    /**
     * setOntologyOwner and changeOntologyOwner take the same arguments, username first and then
     * ontology, and getOntologyOwner returns the owner as a String.
     */
    void setOntologyOwner(String username, OntologyURI ontology) throws RemoteException;
    void changeOntologyOwner(String username, OntologyURI ontology) throws RemoteException;
    String getOntologyOwner(OntologyURI ontology) throws RemoteException;
    void addOntologyExpert(String username, OntologyURI ontology) throws RemoteException;
    void removeOntologyExpert(String username, OntologyURI ontology) throws RemoteException;
    List<String> getOntologyExperts(OntologyURI ontology);
    /**
     * Unlike the methods around it, this one identifies the ontology by a String, as
     * getOntologyVersions and exportOntology also do.
     */
    List<String> getOntologySubscriptions(String ontology) throws RemoteException;
    List<BaseURI> getOntologiesByOwner(String username) throws RemoteException;
    List<BaseURI> getOntologiesByExpert(String username) throws RemoteException;
    List<VersionedURI> getOntologyVersions(String ontology) throws RemoteException;
    DBOntology getOntology(VersionedURI versionedURI) throws RemoteException;
    List<OntologyURI> search(String query);
    List<BaseURI> getBaseOntologyURIs();

    /**
     * lockOntology, unlockOntology and isLocked take an OntologyURI rather than a VersionedURI.
     */
    void lockOntology(OntologyURI ontology) throws RemoteException;

    void unlockOntology(OntologyURI ontology) throws RemoteException;

    boolean isLocked(OntologyURI ontology) throws RemoteException;

    void validateOntology(OntologyURI ontology);
    String exportOntology(String ontologyURI);
}
