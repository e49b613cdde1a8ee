/*
 * Reports how many anchors of one kind a spreadsheet drawing holds; the count comes back as a
 * boxed Integer through the raw Supplier.
 */
package app.drawing;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

final public class DrawingAnchorCounter
   implements Supplier
{
   /**
    * Kind code: 0 absolute, 1 one-cell, any other value two-cell, the same codes the remover and
    * setter use.
    */
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorCounter(CTDrawingImpl drawing, int kind)
   {
      this.x = kind;
      this.drawing = drawing;
   }

   @Override
   public final Object get()
   {
      switch (x) {
         case 0:
            return drawing.sizeOfAbsoluteAnchorArray();
         case 1:
            return drawing.sizeOfOneCellAnchorArray();
         default:
            return drawing.sizeOfTwoCellAnchorArray();
      }   
   }
}
