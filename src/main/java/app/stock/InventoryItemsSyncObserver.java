package app.stock;

import java.util.Set;

public class InventoryItemsSyncObserver extends x0.c_2.c_3 {

    public final InventoryItemsSyncLiveData owner;

    public InventoryItemsSyncObserver(InventoryItemsSyncLiveData _owner,  String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void a(Set<String> tables) {
        this.owner.b();
    }
}
