package app.drawing;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

/**
 * Removes the child at index from the list chosen by x, using the setter's codes: 0 connector, 1
 * graphic frame, 2 picture, 3 shape, otherwise group shape.
 */
final public class GroupShapeChildRemover implements Consumer
{
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildRemover(CTGroupShapeImpl group, int kind)
   {
      this.x = kind;
      this.group = group;
   }

   @Override
   public final void accept(Object index)
   {
      switch (x) {
         case 0:
            group.removeCxnSp((int) index);
            return;
         case 1:
            group.removeGraphicFrame((int) index);
            return;
         case 2:
            group.removePic((int) index);
            return;
         case 3:
            group.removeSp((int) index);
            return;
         default:
            group.removeGrpSp((int) index);
      }   
   }
}
