/*
 * Deletes one entry from the repository's notes DAO by the stored integer id each time it is run.
 */
package data;

public final class DeleteByIdRunnable implements Runnable {
    public final NotesRepository repository;
    public final int itemId;

    @Override
    public final void run() {
        this.repository.notesDao.deleteById(this.itemId);
    }

    public DeleteByIdRunnable(NotesRepository repository, int itemId) {
        this.repository = repository;
        this.itemId = itemId;
    }
}
