/*
 * Empty serializable record type; the billing DAO's bind only checks that it is non-null.
 */
package app.stock;

import java.io.Serializable;

public class CustomerBillingRecord implements Serializable {
}
