/*
 * Gets the notes database singleton through the application context rather than the context passed
 * in, and keeps its purchase order DAO.
 */
package data;

import android.content.Context;

import com.draretec.pridatec.Database.NotesDatabaseClass;

import app.stock.PurchaseOrderDao;

public class NotesRepository {
    public final PurchaseOrderDao notesDao;

    public NotesRepository(Context context) {
        NotesDatabaseClass db = NotesDatabaseClass.getInstance(context.getApplicationContext());
        PurchaseOrderDao dao = db.getPurchaseOrderDao();
        this.notesDao = dao;
    }

}
