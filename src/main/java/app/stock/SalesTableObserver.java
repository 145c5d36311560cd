package app.stock;

import java.util.Set;

public class SalesTableObserver extends x0.c_2.c_3 {

    public final InventoryLiveData owner;

    public SalesTableObserver(InventoryLiveData _owner,  String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void a(Set<String> tables) {
        this.owner.b();
    }
}
