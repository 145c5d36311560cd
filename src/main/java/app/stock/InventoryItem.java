/*
 * Holds one InventoryTable row as public fields, filled column by column by the readers and bound
 * back by the insertion adapter.
 */
package app.stock;

import java.io.Serializable;

public class InventoryItem implements Serializable {

    public int id;

    public String barcode;

    public int orderId;

    public double buyPrice;

    public double sellPrice;

    public double quantity;

    public double lastBoughtQuantity;

    public String productName;

    public String category;

    public long date;

}
