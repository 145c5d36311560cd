/*
 * Holds the purchase order fragment and the PDF exporter it was created for, so the export
 * listener can reach both.
 */
package app.orders;

import pdf.PdfExporter;

public class ExportProgressListener implements PdfExporter.ExportListener {

     public final PurchaseOrderFragment fragment;
     public final PdfExporter task;

     public ExportProgressListener(PurchaseOrderFragment purchaseOrderFragment, PdfExporter exporter) {
          this.fragment = purchaseOrderFragment;
          this.task = exporter;
     }
}
