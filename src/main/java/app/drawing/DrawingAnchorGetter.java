package app.drawing;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Selects an operation by x: even codes 0, 2, 4 read the absolute, one-cell or two-cell anchor at
 * index; odd codes insert a new one there; any code above 4 inserts two-cell.
 */
final public class DrawingAnchorGetter implements Function
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorGetter(CTDrawingImpl drawing, int kind)
   {
      this.x = kind;
      this.drawing = drawing;
   }

   @Override
   public final Object apply(Object index)
   {
      switch (x) {
         case 0:
            return drawing.getAbsoluteAnchorArray((int) index);
         case 1:
            return drawing.insertNewAbsoluteAnchor((int) index);
         case 2:
            return drawing.getOneCellAnchorArray((int) index);
         case 3:
            return drawing.insertNewOneCellAnchor((int) index);
         case 4:
            return drawing.getTwoCellAnchorArray((int) index);
         default:
            return drawing.insertNewTwoCellAnchor((int) index);
      }   
   }
}
