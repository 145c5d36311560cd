/*
 * Holds one StockTakingTable row. StockTakingTableDaoImpl binds it on insert and rebuilds it on
 * read, writing paid as 1 or 0 and reading any nonzero value as true.
 */
package app.stock;

import java.io.Serializable;

public class StockTakingEntry implements Serializable {

    public int id;

    public String barcode;

    public String productName;

    public long date;

    public String category;

    public String vendorName;

    // will be written as a integer in db
    public boolean paid;

    public double quantity;

    public double buyPrice;

    public double sellPrice;

    public double discount;

    public double charges;

}
