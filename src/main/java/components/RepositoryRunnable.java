/*
 * Writes a vendor name through the repository's DAO when run. It starts no thread itself, so the
 * caller chooses where it runs.
 */
package components;

import data.StockTakingRepository;

/**
 * Stores the order's vendor name.
 */
public class RepositoryRunnable implements Runnable {
    public final StockTakingRepository repository;
    public final String vendorName;

    public RepositoryRunnable(StockTakingRepository repository, String vendorName) {
        this.repository = repository;
        this.vendorName = vendorName;
    }

    @Override
    public void run() {
        repository.dao.updateVendor(vendorName);
    }
}
