package app.stocktaking;

/**
 * True while a StockConfirmDialog is open.
 */
public class DialogState {
    public static boolean isdialogBoxActive = false;
}
