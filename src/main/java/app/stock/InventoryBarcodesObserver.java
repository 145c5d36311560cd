package app.stock;

import java.util.Set;

public class InventoryBarcodesObserver extends x0.c_2.c_3 {

    public final InventoryBarcodesLiveData owner;

    public InventoryBarcodesObserver(InventoryBarcodesLiveData _owner,  String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void a(Set<String> tables) {
        this.owner.b();
    }
}
