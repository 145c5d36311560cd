package productdb;

/**
 * A row of the product database file: name, category, cost price and MRP.
 */
public class ProductRecord {
    public String productName;
    public String category;
    public double costPrice;
    public double mrp;
}
