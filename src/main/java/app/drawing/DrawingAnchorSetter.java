package app.drawing;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTOneCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTTwoCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

/**
 * Replaces the anchor at index with anchor. Codes differ from the getter's: 0 absolute, 1 one-cell,
 * any other value two-cell. If anchor is the wrong anchor type, the cast throws ClassCastException.
 */
final public class DrawingAnchorSetter implements BiConsumer
{
   public final int x;
   public final CTDrawingImpl drawing;

   public DrawingAnchorSetter(CTDrawingImpl drawing, int kind)
   {
      this.x = kind;
      this.drawing = drawing;
   }

   @Override
   public final void accept(Object index, Object anchor)
   {
      switch (x) {
         case 0:
            drawing.setAbsoluteAnchorArray((int) index, (CTAbsoluteAnchor) anchor);
            return;
         case 1:
            drawing.setOneCellAnchorArray((int) index, (CTOneCellAnchor) anchor);
            return;
         default:
            drawing.setTwoCellAnchorArray((int) index, (CTTwoCellAnchor) anchor);
      }   
   }
}
