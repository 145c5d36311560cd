/*
 * Billing writes: insert one record, then set discount or charges.
 */
package app.stock;

public interface CustomerBillingDaoContract {

    void insert(CustomerBillingRecord record);

    void updateDiscount(double discount);

    void updateCharges(double charges);
}
