package app.drawing;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Removes the anchor at index a from the list chosen by x: 0 absolute, 1 one-cell, any other value
 * two-cell.
 */
final public class DrawingAnchorRemover implements Consumer
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorRemover(CTDrawingImpl ctDrawingImpl, int i)
   {
      this.x = i;
      this.drawing = ctDrawingImpl;
   }

   @Override
   public final void accept(Object a)
   {
      switch (x) {
         case 0:
            drawing.removeAbsoluteAnchor((int) a);
            return;
         case 1:
            drawing.removeOneCellAnchor((int) a);
            return;
         default:
            drawing.removeTwoCellAnchor((int) a);
      }   
   }
}
