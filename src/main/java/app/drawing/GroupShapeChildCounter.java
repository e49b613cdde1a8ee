/*
 * Reports how many children of one kind a group shape holds; the count comes back as a boxed
 * Integer through the raw Supplier.
 */
package app.drawing;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

final public class GroupShapeChildCounter
   implements Supplier
{
   /**
    * Kind code: 0 connector, 1 graphic frame, 2 picture, 3 shape, any other value group shape, the
    * same codes the remover and setter use.
    */
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildCounter(CTGroupShapeImpl group, int kind)
   {
      this.x = kind;
      this.group = group;
   }

   @Override
   public final Object get()
   {
      switch (x) {
         case 0:
            return group.sizeOfCxnSpArray();
         case 1:
            return group.sizeOfGraphicFrameArray();
         case 2:
            return group.sizeOfPicArray();
         case 3:
            return group.sizeOfSpArray();
         default:
            return group.sizeOfGrpSpArray();
      }   
   }
}
