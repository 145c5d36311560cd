/*
 * Serializable data holder with public fields and no behavior of its own.
 */
package app.stock;

import java.io.Serializable;

public class OrderHeader implements Serializable {

    public int id;

    public String barcode;

    public String productName;

    public String category;

    public long date;


}
