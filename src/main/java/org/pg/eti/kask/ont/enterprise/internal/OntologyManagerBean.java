/*
 * Keeps ontologies in memory, each as a list of versions numbered from 1 plus an owner, experts,
 * rejected proposition ids and a lock flag, and keeps all propositions in one map under globally
 * increasing ids. Propositions are added to a chosen version while the ontology is unlocked; once
 * it is locked, createNewVersion appends the accepted proposition texts to a base version to form
 * the next version and records the rejected ids. Lookups go through find and getOntology, which
 * throw RemoteException for unknown URIs or versions.
 */
package org.pg.eti.kask.ont.enterprise.internal;

import java.rmi.RemoteException;
import java.util.*;
import java.util.function.Predicate;

import javax.ejb.*;

import org.apache.jena.riot.*;
import org.pg.eti.kask.ont.common.*;
import org.pg.eti.kask.ont.enterprise.constants.Errors;

@Singleton
public class OntologyManagerBean implements OntologyManager {

    private static class Ontology {
        /**
         * Index i holds version i+1; create always adds version 1, so newest never sees an empty
         * list.
         */
        List<DBOntology> versions = new ArrayList<>();
        Set<String> experts = new HashSet<>();
        Set<Integer> rejected = new HashSet<>();
        String owner;
        boolean locked;

        DBOntology newest() {
            return versions.get(versions.size() - 1);
        }
    }

    private final Map<String, Ontology> ontologies = new HashMap<>();
    /**
     * The TreeMap keeps ids sorted, so every description list comes out in ascending id order.
     */
    private final Map<Integer, PropositionData> propositions = new TreeMap<>();
    /**
     * The last id handed out; it starts at 0, so the first proposition gets id 1.
     */
    private int lastId;

    @EJB
    private UserManager userManager;

    private static void check(boolean failed, String error) throws RemoteException {
        if (failed) {
            throw new RemoteException(error);
        }
    }

    private Ontology find(String uri) throws RemoteException {
        check(!ontologies.containsKey(uri), Errors.NO_SUCH_ONTOLOGY);
        return ontologies.get(uri);
    }

    private void create(String uri, String content, Boolean published) throws RemoteException {
        Ontology ontology = new Ontology();
        // The new Ontology is stored before its first version is added; on a duplicate URI the
        // existing entry stays untouched and the new object is dropped.
        check(ontologies.putIfAbsent(uri, ontology) != null, Errors.ONTOLOGY_ALREADY_EXISTS_FOR_THIS_USER);
        ontology.versions.add(new DBOntology(new VersionedURI(uri, 1), content, published));
    }

    public void createEmptyOntology(OntologyURI ontology) throws RemoteException {
        create(ontology.uri(), "", false);
    }

    public void importOntology(DBOntology ontology) throws RemoteException {
        // The version number of the imported record is not used; the import always becomes version
        // 1.
        create(ontology.versionedURI().uri(), ontology.content(), ontology.published());
    }

    public void createNewVersion(VersionedURI ontologyVersion, List<Integer> propositionIds, List<Integer> rejectedPropositionIds, Boolean isPublished) throws RemoteException {
        Ontology ontology = find(ontologyVersion.uri());
        // A new version can only be built while the ontology is locked, the reverse of the rule in
        // addProposition.
        check(!ontology.locked, Errors.ONTOLOGY_UNLOCKED);
        // The base may be any existing version, not only the newest, but the result is still
        // numbered size + 1: basing on version 1 of a three-version ontology yields version 4.
        String content = getOntology(ontologyVersion).content();
        for (Integer id : propositionIds) {
            // Texts are appended in list order, each after a newline; an unknown id throws here,
            // before any rejected ids or the new version are recorded.
            content += "\n" + getProposition(id).content();
        }
        ontology.rejected.addAll(rejectedPropositionIds);
        ontology.versions.add(new DBOntology(new VersionedURI(ontologyVersion.uri(), ontology.versions.size() + 1), content, isPublished));
    }

    public void branchOntology(OntologyURI source, OntologyURI target) throws RemoteException {
        DBOntology newest = find(source.uri()).newest();
        // Only the newest content and published flag are copied; owner, experts, rejected ids and
        // lock start fresh in the target.
        create(target.uri(), newest.content(), newest.published());
    }

    public void createOntologyDuplicate(OntologyURI source, OntologyURI target) throws RemoteException {
        branchOntology(source, target);
    }

    public void addProposition(DBProposition proposition, VersionedURI ontologyVersion) throws RemoteException {
        // Propositions are accepted only while unlocked; the following getOntology call then
        // rejects a version number that does not exist.
        check(find(ontologyVersion.uri()).locked, Errors.ONTOLOGY_LOCKED);
        getOntology(ontologyVersion);
        // ++lastId is evaluated before the description's lastId argument, so the map key and the
        // description id match: the first proposition gets 1 for both.
        propositions.put(++lastId, new PropositionData(new PropositionDescription(lastId, proposition.username(), ontologyVersion), proposition.content()));
    }

    public void deleteProposition(Integer propositionId, VersionedURI ontologyVersion) throws RemoteException {
        check(propositions.remove(propositionId) == null, Errors.NO_SUCH_PROPOSITION);
    }

    private List<PropositionDescription> descriptions(Predicate<PropositionDescription> filter) {
        return propositions.values().stream().map(PropositionData::description).filter(filter).toList();
    }

    public List<PropositionDescription> getPropositions(VersionedURI ontologyVersion) throws RemoteException {
        // A null username is the wildcard in the three-argument overload, so this lists every
        // author's propositions for that version.
        return getPropositions(ontologyVersion, null);
    }

    public List<PropositionDescription> getPropositions(String username) {
        return descriptions(description -> description.username().equals(username));
    }

    public List<PropositionDescription> getPropositions(VersionedURI ontologyVersion, String username) throws RemoteException {
        getOntology(ontologyVersion);
        // VersionedURI is a record, so a proposition matches only when both the URI and the
        // version number equal the requested ones.
        return descriptions(description -> description.ontologyVersion().equals(ontologyVersion) && (username == null || username.equals(description.username())));
    }

    public PropositionData getProposition(Integer propositionId) throws RemoteException {
        check(!propositions.containsKey(propositionId), Errors.NO_SUCH_PROPOSITION);
        return propositions.get(propositionId);
    }

    public List<PropositionDescription> getRejectedPropositions(OntologyURI ontology) {
        // Propositions removed with deleteProposition no longer appear here, even if their ids
        // remain in the rejected set.
        return descriptions(description -> ontologies.get(ontology.uri()).rejected.contains(description.id()));
    }

    public void setOntologyOwner(String username, OntologyURI ontology) throws RemoteException {
        find(ontology.uri()).owner = username;
    }

    public void changeOntologyOwner(String username, OntologyURI ontology) throws RemoteException {
        // Called only to require an existing owner; without one, the change fails with
        // NO_ONTOLOGTY_OWNER.
        getOntologyOwner(ontology);
        setOntologyOwner(username, ontology);
    }

    public String getOntologyOwner(OntologyURI ontology) throws RemoteException {
        String owner = find(ontology.uri()).owner;
        check(owner == null, Errors.NO_ONTOLOGTY_OWNER);
        return owner;
    }

    public void addOntologyExpert(String username, OntologyURI ontology) throws RemoteException {
        check(!find(ontology.uri()).experts.add(username), Errors.EXPERT_ALREADY_EXISTS);
    }

    public void removeOntologyExpert(String username, OntologyURI ontology) throws RemoteException {
        check(!find(ontology.uri()).experts.remove(username), Errors.NO_SUCH_EXPERT);
    }

    public List<String> getOntologyExperts(OntologyURI ontology) {
        return List.copyOf(ontologies.get(ontology.uri()).experts);
    }

    public List<String> getOntologySubscriptions(String ontology) throws RemoteException {
        return userManager.getOntologySubscripions(ontology);
    }

    private List<BaseURI> baseURIs(Predicate<Ontology> filter) {
        return ontologies.keySet().stream().filter(uri -> filter.test(ontologies.get(uri))).map(BaseURI::new).toList();
    }

    public List<BaseURI> getOntologiesByOwner(String username) {
        return baseURIs(ontology -> username.equals(ontology.owner));
    }

    public List<BaseURI> getOntologiesByExpert(String username) {
        return baseURIs(ontology -> ontology.experts.contains(username));
    }

    public List<VersionedURI> getOntologyVersions(String ontology) throws RemoteException {
        return find(ontology).versions.stream().map(DBOntology::versionedURI).toList();
    }

    public DBOntology getOntology(VersionedURI versionedURI) throws RemoteException {
        List<DBOntology> versions = find(versionedURI.uri()).versions;
        int version = versionedURI.version();
        // Versions are 1-based: with three versions, 3 maps to index 2, while 0 or 4 fails.
        check(version < 1 || version > versions.size(), Errors.NO_SUCH_ONTOLOGY_VERSION);
        return versions.get(version - 1);
    }

    public List<OntologyURI> search(String query) {
        // Plain substring match on the URI; an empty query matches every ontology.
        return ontologies.keySet().stream().filter(uri -> uri.contains(query)).map(OntologyURI::new).toList();
    }

    public List<BaseURI> getBaseOntologyURIs() {
        return baseURIs(ontology -> true);
    }

    public void lockOntology(OntologyURI ontology) throws RemoteException {
        // isLocked goes through find, so an unknown URI fails with NO_SUCH_ONTOLOGY before the
        // lock state is checked.
        check(isLocked(ontology), Errors.ONTOLOGY_ALREADY_LOCKED);
        find(ontology.uri()).locked = true;
    }

    public void unlockOntology(OntologyURI ontology) throws RemoteException {
        check(!isLocked(ontology), Errors.ONTOLOGY_ALREADY_UNLOCKED);
        find(ontology.uri()).locked = false;
    }

    public boolean isLocked(OntologyURI ontology) throws RemoteException {
        return find(ontology.uri()).locked;
    }

    public void validateOntology(OntologyURI ontology) {
        // Parses the newest version as Turtle and discards the graph, so the call matters only for
        // whether parsing throws.
        RDFParser.fromString(exportOntology(ontology.uri()), Lang.TURTLE).toGraph();
    }

    public String exportOntology(String ontologyURI) {
        return ontologies.get(ontologyURI).newest().content();
    }
}
