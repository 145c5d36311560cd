/*
 * Serializable value holder with public fields only; paid is a plain boolean flag kept beside the
 * amount.
 */
package app.stock;

import java.io.Serializable;

public class ProductSummary implements Serializable {

    public int id;

    public String barcode;

    public String productName;

    public long date;

    public boolean paid;

    public double amount;

}
