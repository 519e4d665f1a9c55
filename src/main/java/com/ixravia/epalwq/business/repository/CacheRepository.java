package com.ixravia.epalwq.business.repository;

import com.ixravia.epalwq.business.repository.generated.CacheRepositoryGenerated;

/**
 * A singleton with no members of its own. All behavior comes from CacheRepositoryGenerated. The
 * one instance is shared, so the token written by AuthenticationManager is the one every manager
 * reads.
 */
public final class CacheRepository extends CacheRepositoryGenerated {
    private static CacheRepository instance;

    public static CacheRepository getInstance() {
        if (CacheRepository.instance == null) {
            CacheRepository.instance = new CacheRepository();
        }
        return CacheRepository.instance;
    }

    private CacheRepository() {

    }
}
