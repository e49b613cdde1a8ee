package app.drawing;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Removes the anchor at index from the list chosen by x: 0 absolute, 1 one-cell, any other value
 * two-cell.
 */
final public class DrawingAnchorRemover implements Consumer
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorRemover(CTDrawingImpl drawing, int kind)
   {
      this.x = kind;
      this.drawing = drawing;
   }

   @Override
   public final void accept(Object index)
   {
      switch (x) {
         case 0:
            drawing.removeAbsoluteAnchor((int) index);
            return;
         case 1:
            drawing.removeOneCellAnchor((int) index);
            return;
         default:
            drawing.removeTwoCellAnchor((int) index);
      }   
   }
}
