package app.stock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs a DAO's prepared statement or insertion adapter in its own transaction, the way each DAO
 * method writes: the values are bound in the order of the statement's placeholders.
 */
final class DaoStatements {

    static void execute(RoomDatabase database, SharedSQLiteStatement shared, Object... values) {
        SupportSQLiteStatement statement = shared.acquire();
        database.beginTransaction();
        try {
            SimpleSQLiteQuery.bind(statement, values);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    static void insert(RoomDatabase database, EntityInsertionAdapter adapter, Object entity) {
        database.beginTransaction();
        try {
            adapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
