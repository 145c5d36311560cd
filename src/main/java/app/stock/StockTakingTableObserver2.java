package app.stock;

import java.util.Set;

public class StockTakingTableObserver2 extends x0.c_2.c_3 {

    public final StockTakingValueLiveData owner;

    public StockTakingTableObserver2(StockTakingValueLiveData _owner, String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void a(Set<String> tables) {
        this.owner.b();
    }
}
