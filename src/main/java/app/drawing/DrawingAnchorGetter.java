package app.drawing;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Selects an operation by x: even codes 0, 2, 4 read the absolute, one-cell or two-cell anchor at
 * index a; odd codes insert a new one there; any code above 4 inserts two-cell.
 */
final public class DrawingAnchorGetter implements Function
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorGetter(CTDrawingImpl ctDrawingImpl, int i)
   {
      this.x = i;
      this.drawing = ctDrawingImpl;
   }

   @Override
   public final Object apply(Object a)
   {
      switch (x) {
         case 0:
            return drawing.getAbsoluteAnchorArray((int) a);
         case 1:
            return drawing.insertNewAbsoluteAnchor((int) a);
         case 2:
            return drawing.getOneCellAnchorArray((int) a);
         case 3:
            return drawing.insertNewOneCellAnchor((int) a);
         case 4:
            return drawing.getTwoCellAnchorArray((int) a);
         default:
            return drawing.insertNewTwoCellAnchor((int) a);
      }   
   }
}
