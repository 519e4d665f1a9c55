/*
 * Lazily created singleton with no members of its own. Everything it offers comes from
 * PersistenceRepositoryGenerated, and the private constructor leaves getInstance as the only way
 * to obtain it.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.epalwq.business.repository.generated.PersistenceRepositoryGenerated;

public final class PersistenceRepository extends PersistenceRepositoryGenerated {
    private static PersistenceRepository instance;

    public static PersistenceRepository getInstance() {
        if (PersistenceRepository.instance == null) {
            PersistenceRepository.instance = new PersistenceRepository();
        }
        return PersistenceRepository.instance;
    }

    private PersistenceRepository() {

    }
}
