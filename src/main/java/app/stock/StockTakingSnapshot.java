package app.stock;

import java.io.Serializable;

/**
 * Serializable holder of stock-taking values with public fields only; creditOrPaid is a boolean
 * flag and the money amounts are doubles.
 */
public class StockTakingSnapshot implements Serializable {

    public int id;

    public String barcode;

    public String productName;

    public String category;

    public String vendorName;

    public long date;

    public boolean creditOrPaid;

    public double quantity;

    public double buyPrice;

    public double charges;

    public double discount;

}
