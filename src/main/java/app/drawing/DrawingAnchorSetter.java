package app.drawing;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTOneCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTTwoCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Replaces the anchor at index a with a0. Codes differ from the getter's: 0 absolute, 1 one-cell,
 * any other value two-cell. If a0 is the wrong anchor type, the cast throws ClassCastException.
 */
final public class DrawingAnchorSetter implements BiConsumer
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorSetter(CTDrawingImpl ctDrawingImpl, int i)
   {
      this.x = i;
      this.drawing = ctDrawingImpl;
   }

   @Override
   public final void accept(Object a, Object a0)
   {
      switch (x) {
         case 0:
            drawing.setAbsoluteAnchorArray((int) a, (CTAbsoluteAnchor) a0);
            return;
         case 1:
            drawing.setOneCellAnchorArray((int) a, (CTOneCellAnchor) a0);
            return;
         default:
            drawing.setTwoCellAnchorArray((int) a, (CTTwoCellAnchor) a0);
      }   
   }
}
