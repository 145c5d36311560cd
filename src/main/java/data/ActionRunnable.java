/*
 * Runs one write against the notes DAO, chosen by an integer code, as a Runnable that can be
 * handed to any executor: 0 inserts the item, 1 updates only its paid flag by id, and any other
 * value deletes by id and then inserts the item again.
 */
package data;

import app.stock.ProductSummary;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final NotesRepository repository;
    public final ProductSummary item;

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                this.repository.notesDao.insert(this.item);
                return;
            case 1:
                this.repository.notesDao.updateFlag(this.item.paid, this.item.id);
                return;
            default:
                // replace the stored entry with the given one
                this.repository.notesDao.deleteById(this.item.id);
                this.repository.notesDao.insert(this.item);
                return;
        }
    }

    public ActionRunnable(NotesRepository repository, ProductSummary item, int actionType) {
        this.actionType = actionType;
        this.repository = repository;
        this.item = item;
    }
}
