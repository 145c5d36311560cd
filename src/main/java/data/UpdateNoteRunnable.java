/*
 * When run, passes the stored title and description to the dashboard DAO update, title first, even
 * though the constructor takes the description first.
 */
package data;

public final class UpdateNoteRunnable implements Runnable {
    public final OrderRepository repository;
    public final String description;
    public final String title;

    @Override
    public final void run() {
        this.repository.dao.update(this.title, this.description);
    }

    public UpdateNoteRunnable(OrderRepository repository, String description, String title) {
        this.repository = repository;
        this.description = description;
        this.title = title;
    }
}
